/*
 * Wraps a Laundry Dryer Controls attribute snapshot as a trait: attribute reads are delegated to
 * attributes, and update builds a new instance instead of changing this one. Equality and hashing
 * depend only on metadata and attributes, never on the client, and toString shows only attributes.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait.TraitMetadata
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.LaundryDryerControlsTrait.MutableAttributes

@Suppress("UNCHECKED_CAST")
/** Implementation of [LaundryDryerControls] backed by [LaundryDryerControlsTrait.Attributes]. */
public class LaundryDryerControlsImpl(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: LaundryDryerControlsTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  LaundryDryerControls,
  LaundryDryerControlsTrait.Attributes by attributes,
  Updatable<LaundryDryerControls, MutableAttributes> {

  @HomeExperimentalGenericApi override val descriptor: StructDescriptor
    get() = attributes.descriptor

  /**
   * An attribute counts as supported only when its tag appears in attributeList.
   */
  override fun supports(attribute: LaundryDryerControls.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override suspend fun update(
    optimisticReturn: (LaundryDryerControls) -> Unit,
    init: MutableAttributes.() -> Unit,
  ): LaundryDryerControls {
    // This local attributes shadows the property: it starts from the current values and then has
    // init applied.
    val attributes = MutableAttributes(attributes).apply(init)
    val updatedImpl = LaundryDryerControlsImpl(metadata, client, attributes)
    // The callback receives the new instance before write runs, so it sees values that have not
    // yet been written.
    optimisticReturn(updatedImpl)
    write(MutableAttributes.Adapter, attributes, timedRequest = false)
    return updatedImpl
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LaundryDryerControlsImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
