/*
 * Implements the Online trait on MatterTraitImpl and forwards the OnlineTrait.Attributes members
 * to the attributes object passed in. supports checks whether an attribute's tag is in
 * attributeList. equals and hashCode use only metadata and attributes and leave out the client.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class OnlineImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  private val attributes: OnlineTrait.Attributes,
) : MatterTraitImpl(metadata, client), Online, OnlineTrait.Attributes by attributes {

  // An attribute is supported when its tag is listed in the cluster's attribute list.
  override fun supports(attribute: Online.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OnlineImpl) return false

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

  /**
   * Returns the same attributes object this instance forwards to, visible only within the module.
   */
  internal fun getAttributes() = attributes
}
