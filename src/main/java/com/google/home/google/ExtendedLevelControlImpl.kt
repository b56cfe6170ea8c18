/*
 * Wraps an ExtendedLevelControl attribute snapshot as a trait, sends attribute reads to it by
 * delegation, and compares instances by metadata and attributes. The update method builds a new
 * instance from edited attributes, reports it optimistically, then writes it through the Matter
 * client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class ExtendedLevelControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedLevelControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedLevelControl, ExtendedLevelControlTrait.Attributes by attributes,
    Updatable<ExtendedLevelControl, ExtendedLevelControlTrait.MutableAttributes> {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtendedLevelControlImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * True only when the attribute's tag appears in the attributeList held by this snapshot.
   */
  override fun supports(attribute: ExtendedLevelControl.Attribute): Boolean =
      attribute.tag in attributes.attributeList

  override fun toString(): String = attributes.toString()

  /**
   * Callers see the new state first through optimisticReturn, before write runs. The same new
   * instance is then returned, but only if write completes without throwing.
   */
  override suspend fun update(
    optimisticReturn: (ExtendedLevelControl) -> Unit,
    init: ExtendedLevelControlTrait.MutableAttributes.() -> Unit,
  ): ExtendedLevelControl {
    val tempAttributes = ExtendedLevelControlTrait.MutableAttributes(attributes)
    init(tempAttributes)
    val updatedClusterImpl = ExtendedLevelControlImpl(metadata, client, tempAttributes)
    optimisticReturn(updatedClusterImpl)
    write(ExtendedLevelControlTrait.MutableAttributes.Adapter, tempAttributes, false)
    return updatedClusterImpl
  }

}
