/*
 * Exposes a Nitrogen Dioxide Concentration Measurement cluster's attributes as a trait by wrapping
 * a NitrogenDioxideConcentrationMeasurementTrait.Attributes object, together with trait metadata
 * and a MatterTraitClient passed to MatterTraitImpl. Every attribute property, the descriptor and
 * getFieldValueById forward to that wrapped object, so this class keeps no attribute state of its
 * own. supports answers from the wrapped attributeList, and equality and hashing use only metadata
 * and attributes.
 */
package com.google.home.matter.standard

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UInt
import kotlin.UShort

/** This trait represents the NitrogenDioxideConcentrationMeasurement Cluster. */
class NitrogenDioxideConcentrationMeasurementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: NitrogenDioxideConcentrationMeasurementTrait.Attributes,
) :
  NitrogenDioxideConcentrationMeasurement,
  NitrogenDioxideConcentrationMeasurementTrait.Attributes,
  MatterTraitImpl(
    metadata = metadata,
    client = client,
  ) {
  /**
   * An attribute counts as supported only when its tag appears in attributeList. For example, with
   * attributeList [0u, 2u], an attribute whose tag is 2u gives true and one whose tag is 1u gives
   * false.
   */
  override fun supports(attribute: NitrogenDioxideConcentrationMeasurement.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * Each property below is delegated to the matching property of attributes, so every read goes to
   * that object rather than to a value stored here.
   */
  override val measuredValue: Float? by attributes::measuredValue

  override val minMeasuredValue: Float? by attributes::minMeasuredValue

  override val maxMeasuredValue: Float? by attributes::maxMeasuredValue

  override val peakMeasuredValue: Float? by attributes::peakMeasuredValue

  override val peakMeasuredValueWindow: UInt? by attributes::peakMeasuredValueWindow

  override val averageMeasuredValue: Float? by attributes::averageMeasuredValue

  override val averageMeasuredValueWindow: UInt? by attributes::averageMeasuredValueWindow

  override val uncertainty: Float? by attributes::uncertainty

  override val measurementUnit:
    NitrogenDioxideConcentrationMeasurementTrait.MeasurementUnitEnum?
    by attributes::measurementUnit

  override val measurementMedium:
    NitrogenDioxideConcentrationMeasurementTrait.MeasurementMediumEnum?
    by attributes::measurementMedium

  override val levelValue:
    NitrogenDioxideConcentrationMeasurementTrait.LevelValueEnum? by attributes::levelValue

  override val generatedCommandList: List<UInt> by attributes::generatedCommandList

  override val acceptedCommandList: List<UInt> by attributes::acceptedCommandList

  override val attributeList: List<UInt> by attributes::attributeList

  override val featureMap: NitrogenDioxideConcentrationMeasurementTrait.Feature by
    attributes::featureMap

  override val clusterRevision: UShort by attributes::clusterRevision

  @HomeExperimentalGenericApi // StructDescriptor
  override val descriptor: StructDescriptor by attributes::descriptor

  @HomeExperimentalGenericApi // StructDescriptor
  override fun getFieldValueById(tagId: UInt): Any? =
    attributes.getFieldValueById(tagId)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * when they were built with different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitrogenDioxideConcentrationMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two values that equals compares, which keeps hashCode consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /** Returns the string representation of the attributes. */
  override fun toString(): String = attributes.toString()
}
