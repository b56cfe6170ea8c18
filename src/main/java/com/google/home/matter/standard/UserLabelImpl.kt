/*
 * Represents a UserLabel trait instance whose attribute getters delegate to the attributes it was
 * built with, and produces updated copies through update.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class UserLabelImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: UserLabelTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  UserLabel,
  UserLabelTrait.Attributes by attributes,
  Updatable<UserLabel, UserLabelTrait.MutableAttributes> {

  /**
   * Only metadata and attributes take part in equality, so instances with different clients still
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserLabelImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Computes 31 * metadata hash + attributes hash, which uses the same fields that equals
    // compares.
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun supports(attribute: UserLabel.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  override suspend fun update(
    optimisticReturn: (UserLabel) -> Unit,
    init: UserLabelTrait.MutableAttributes.() -> Unit,
  ): UserLabel {
    // Works on a mutable copy, so this instance stays unchanged; optimisticReturn receives the new
    // instance before write runs, so the callback has already fired even if write then throws.
    val mutableAttributes = UserLabelTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val sh = UserLabelImpl(metadata, client, mutableAttributes)
    optimisticReturn(sh)

    write(UserLabelTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return sh
  }
}
