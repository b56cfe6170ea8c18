/*
 * Binds a PulseWidthModulation trait to its metadata and client. Every attribute property is
 * answered by delegating to the attributes value passed in at construction.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * See [PulseWidthModulation] for spec-defined operations.
 *
 * See [PulseWidthModulation.Attribute] for all supported attributes.
 *
 * See [PulseWidthModulationTrait] for all supported attributes.
 */
internal class PulseWidthModulationImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: PulseWidthModulationTrait.Attributes,
) : MatterTraitImpl(metadata, client), PulseWidthModulation,
  PulseWidthModulationTrait.Attributes by attributes {

  /**
   * An attribute counts as supported only when its tag appears in attributeList. Support therefore
   * follows what that list names, not which properties hold values.
   */
  override fun supports(attribute: PulseWidthModulation.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String {
    return attributes.toString()
  }

  /**
   * Only metadata and attributes are compared. The client plays no part, so two instances with
   * different clients but the same data are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PulseWidthModulationImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Uses the same two fields as equals, keeping equal instances' hashes equal.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }


}
