/*
 * Holds one snapshot of Mount attributes behind the Mount trait, delegating attribute reads to the
 * wrapped attributes and writes to MatterTraitImpl. Equality and hashing use only metadata and
 * attributes. update builds a mutable copy, gives the new instance to the caller before writing,
 * then returns it.
 */
package com.google.home.google

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class MountImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  @OptIn(HomeExperimentalGenericApi::class) internal val attributes: MountTrait.Attributes,
) :
  MatterTraitImpl(metadata = metadata, client = client),
  Mount,
  MountTrait.Attributes by attributes,
  Updatable<Mount, MountTrait.MutableAttributes> {

  override fun toString(): String {
    return "${attributes}"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MountImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute counts as supported only if its tag appears in the device-reported attributeList.
   */
  override fun supports(attribute: Mount.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /** Internal target for the `update` API to perform the actual update */
  @OptIn(HomeExperimentalGenericApi::class)
  override suspend fun update(
    optimisticReturn: (Mount) -> Unit,
    init: MountTrait.MutableAttributes.() -> Unit,
  ): Mount {
    val mutableAttributes = MountTrait.MutableAttributes(attributes).apply(init)
    val updatedClone = MountImpl(metadata, client, mutableAttributes)
    // The callback runs before the write, so if write throws, the caller has already seen values
    // that were never stored.
    optimisticReturn(updatedClone)

    write(MountTrait.MutableAttributes.Adapter, mutableAttributes, false)

    return updatedClone
  }
}
