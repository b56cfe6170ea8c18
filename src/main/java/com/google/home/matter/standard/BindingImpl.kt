/*
 * Represents a Binding trait by pairing its metadata and client with an attributes object, and all
 * attribute reads are delegated to that object. Equality and hashing look only at metadata and
 * attributes, so two instances with different clients compare equal. An update never changes this
 * instance; it builds a new one.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

@OptIn(HomeExperimentalGenericApi::class)
class BindingImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: BindingTrait.Attributes,
) : MatterTraitImpl(metadata, client), Binding, BindingTrait.Attributes by attributes, Updatable<Binding, BindingTrait.MutableAttributes> {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BindingImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // An attribute is supported when its tag is listed in the device's attribute list
  override fun supports(attribute: Binding.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  /**
   * Builds MutableAttributes from the current attributes, applies init, and wraps the result in a
   * new instance with the same metadata and client. That instance goes to optimisticReturn before
   * write is called, so the callback has already run if the write throws. Finally it returns the
   * new instance.
   */
  override suspend fun update(
    optimisticReturn: (Binding) -> Unit,
    init: (BindingTrait.MutableAttributes) -> Unit
  ): Binding {
    val newImpl = BindingTrait.MutableAttributes(attributes).apply(init)
    val updatedTrait = BindingImpl(
      metadata = metadata,
      client = client,
      attributes = newImpl,
    )
    optimisticReturn(updatedTrait)
    write(BindingTrait.MutableAttributes.Adapter, newImpl, false)
    return updatedTrait
  }
}
