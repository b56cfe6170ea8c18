/*
 * Exposes a soil measurement trait by forwarding every attribute read, descriptor lookup and field
 * lookup to the wrapped attributes object, while the MatterTraitImpl base receives the metadata
 * and client. Whether an attribute is supported comes from the attribute list the device reports.
 * Equality and hashing use only the metadata and attributes, so two instances with different
 * clients compare equal.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** [MatterTraitImpl] for the standard Matter SoilMeasurement. */
public class SoilMeasurementImpl(
  @NonNull override val metadata: Trait.TraitMetadata,
  @NonNull client: MatterTraitClient,
  @NonNull internal val attributes: SoilMeasurementTrait.Attributes,
) : MatterTraitImpl(metadata, client), SoilMeasurement, SoilMeasurementTrait.Attributes {

  override val soilMoistureMeasurementLimits:
    SoilMeasurementTrait.MeasurementAccuracyStruct?
    get() = attributes.soilMoistureMeasurementLimits

  override val soilMoistureMeasuredValue: UByte?
    get() = attributes.soilMoistureMeasuredValue

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val featureMap: SoilMeasurementTrait.Feature
    get() = attributes.featureMap

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  /**
   * An attribute counts as supported only when its tag appears in the reported attributeList, so
   * an empty list makes every check return false.
   */
  override fun supports(attribute: SoilMeasurement.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun toString(): String = attributes.toString()

  /**
   * The client takes no part in this comparison: only the runtime type, the metadata and the
   * attributes decide it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SoilMeasurementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Combines the same two values that equals compares, so equal instances always give equal hash
   * codes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
