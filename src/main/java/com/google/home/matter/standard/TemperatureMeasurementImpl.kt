package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * Internal implementation for the [TemperatureMeasurement] trait.
 *
 * This class serves as a concrete, functional representation of the [TemperatureMeasurement]
 * for the Matter protocol. It acts as a container for the
 * current state (attributes) of the trait and provides the necessary integration
 * with the `MatterTrait` infrastructure.
 *
 * @param metadata The metadata of the trait.
 * @param client The client passed to [MatterTraitImpl].
 * @param attributes The current state of the trait's attributes.
 */
internal class TemperatureMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TemperatureMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), TemperatureMeasurement, TemperatureMeasurementTrait.Attributes by attributes {
  override fun supports(
    attribute: TemperatureMeasurement.Attribute,
  ): Boolean {
    // An attribute counts as supported only if its tag appears in the reported attribute list. An
    // empty list supports nothing.
    return attribute.tag in attributeList
  }

  /**
   * The client is left out, so instances with equal metadata and attributes compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TemperatureMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    return 31 * metadata.hashCode() + attributes.hashCode()
  }

  /**
   * Metadata is not included in the text.
   */
  override fun toString(): String {
    return attributes.toString()
  }
}
