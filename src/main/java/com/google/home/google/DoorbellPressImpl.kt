package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class DoorbellPressImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DoorbellPressTrait.Attributes,
) : MatterTraitImpl(metadata = metadata, client = client), DoorbellPress, DoorbellPressTrait.Attributes by attributes {

  /**
   * Metadata takes part in equality, so equal attributes alone don't make two instances equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Check for instance type, not class since this class implements a common interface
    if (other !is DoorbellPressImpl) return false
    // DoorbellPressImpl is uniquely determined by discriminator in addition to state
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
   * Supported means the attribute's tag is listed in attributeList.
   */
  override fun supports(attribute: DoorbellPress.Attribute): Boolean {
    return attribute.tag in attributes.attributeList
  }

  /**
   * Prints only the attributes and leaves out the metadata.
   */
  override fun toString(): String = attributes.toString()
}
