/*
 * Exposes a snapshot of carbon monoxide concentration measurement attributes through the trait
 * interface, with every attribute getter and getFieldValueById reading straight from the held
 * attributes object. The metadata and client also go to MatterTraitImpl. Equality and hashing
 * depend only on metadata and attributes.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class CarbonMonoxideConcentrationMeasurementImpl internal constructor(
  metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CarbonMonoxideConcentrationMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), CarbonMonoxideConcentrationMeasurement,
    CarbonMonoxideConcentrationMeasurementTrait.Attributes {
  /**
   * Keeps the constructor's metadata so that equals and hashCode can compare it alongside the
   * attributes.
   */
  override val metadata: Trait.TraitMetadata = metadata

  /**
   * True only when the attribute's tag appears in the reported attributeList, so an empty list
   * makes every check false.
   */
  override fun supports(attribute: CarbonMonoxideConcentrationMeasurement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override val measuredValue: Float?
    get() = attributes.measuredValue

  /**
   * Two instances are equal only when both metadata and attributes are equal; the client is never
   * compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CarbonMonoxideConcentrationMeasurementImpl) {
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

  /**
   * Uses the same two fields as equals, so equal objects always hash alike, e.g. result = 31 *
   * metadataHash + attributesHash.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val averageMeasuredValue: Float?
    get() = attributes.averageMeasuredValue

  override val averageMeasuredValueWindow: UInt?
    get() = attributes.averageMeasuredValueWindow

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  override val descriptor: StructDescriptor
    @OptIn(HomeExperimentalGenericApi::class)
    get() = attributes.descriptor

  override val featureMap: CarbonMonoxideConcentrationMeasurementTrait.Feature
    get() = attributes.featureMap

  @HomeExperimentalGenericApi
  override fun getFieldValueById(
    tagId: UInt,
  ): Any? = attributes.getFieldValueById(tagId)

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val levelValue: CarbonMonoxideConcentrationMeasurementTrait.LevelValueEnum?
    get() = attributes.levelValue

  override val maxMeasuredValue: Float?
    get() = attributes.maxMeasuredValue

  override val measurementMedium: CarbonMonoxideConcentrationMeasurementTrait.MeasurementMediumEnum?
    get() = attributes.measurementMedium

  override val measurementUnit: CarbonMonoxideConcentrationMeasurementTrait.MeasurementUnitEnum?
    get() = attributes.measurementUnit

  override val minMeasuredValue: Float?
    get() = attributes.minMeasuredValue

  override val peakMeasuredValue: Float?
    get() = attributes.peakMeasuredValue

  override val peakMeasuredValueWindow: UInt?
    get() = attributes.peakMeasuredValueWindow

  override val uncertainty: Float?
    get() = attributes.uncertainty

  /**
   * Prints only the attributes, so two instances with different metadata can print the same text.
   */
  override fun toString(): String = attributes.toString()
}
