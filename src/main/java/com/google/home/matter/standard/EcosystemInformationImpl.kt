package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * The attribute getters delegate to attributes, so this object reads the snapshot it was built
 * with.
 */
public class EcosystemInformationImpl internal constructor(
  public override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EcosystemInformationTrait.Attributes
) : MatterTraitImpl(metadata, client), EcosystemInformation, EcosystemInformationTrait.Attributes by attributes {

  /**
   * Returns `true` if and only if [other] is of type [EcosystemInformationImpl], has the same
   * [metadata], and has the same [attributes].
   */
  override fun equals(other: Any?): Boolean {
    // The client takes no part in equality; only metadata and attributes are compared.
    if (this === other) {
      return true
    }
    if (other !is EcosystemInformationImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Returns `true` if [attribute] is listed in the attribute list. */
  override fun supports(attribute: EcosystemInformation.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Metadata is left out, so two instances with different metadata can print the same.
   */
  override fun toString(): String = attributes.toString()
}
