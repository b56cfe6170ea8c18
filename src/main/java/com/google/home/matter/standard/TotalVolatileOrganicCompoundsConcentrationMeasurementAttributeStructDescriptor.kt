/*
 * Rebuilds the total volatile organic compounds concentration measurement attribute set from a
 * generic field map. fields exposes one descriptor for each Attribute entry, and toStruct reads
 * each entry by its Attribute key, casts it to the declared type and passes the values in order to
 * AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.AttributesImpl
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.Feature
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.LevelValueEnum
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.MeasurementMediumEnum
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.MeasurementUnitEnum
import com.google.home.toDescriptorMap

public class TotalVolatileOrganicCompoundsConcentrationMeasurementAttributeStructDescriptor :
    StructDescriptor {
  /**
   * Built once for each instance from all Attribute entries, which include the global list,
   * feature map and revision attributes.
   */
  private val fieldDescriptors: Map<UInt, Field> =
      Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The measurement values and the enums below use nullable casts, so a field that is absent
    // from the map turns into null.
    val measuredValue_ =
        fields.get(Attribute.measuredValue)
        as Float?
    val minMeasuredValue_ =
        fields.get(Attribute.minMeasuredValue)
        as Float?
    val maxMeasuredValue_ =
        fields.get(Attribute.maxMeasuredValue)
        as Float?
    val peakMeasuredValue_ =
        fields.get(Attribute.peakMeasuredValue)
        as Float?
    val peakMeasuredValueWindow_ =
        fields.get(Attribute.peakMeasuredValueWindow)
        as UInt?
    val averageMeasuredValue_ =
        fields.get(Attribute.averageMeasuredValue)
        as Float?
    val averageMeasuredValueWindow_ =
        fields.get(Attribute.averageMeasuredValueWindow)
        as UInt?
    val uncertainty_ =
        fields.get(Attribute.uncertainty)
        as Float?
    val measurementUnit_ =
        fields.get(Attribute.measurementUnit)
        as MeasurementUnitEnum?
    val measurementMedium_ =
        fields.get(Attribute.measurementMedium)
        as MeasurementMediumEnum?
    val levelValue_ =
        fields.get(Attribute.levelValue)
        as LevelValueEnum?
    val generatedCommandList_ =
        fields.get(Attribute.generatedCommandList) as List<UInt>
    // These List<UInt> casts are unchecked because of type erasure. A list holding other element
    // types passes here and fails only when an element is later used as UInt.
    val acceptedCommandList_ =
        fields.get(Attribute.acceptedCommandList) as List<UInt>
    val attributeList_ =
        fields.get(Attribute.attributeList) as List<UInt>
    // featureMap and clusterRevision use non-null casts, so a map without them throws.
    val featureMap_ =
        fields.get(Attribute.featureMap)
        as Feature
    val clusterRevision_ =
        fields.get(Attribute.clusterRevision)
        as UShort
    // Arguments are positional, so their order must follow the AttributesImpl constructor.
    // Swapping two Float? or UInt? values would still compile and silently mislabel them.
    return AttributesImpl(measuredValue_, minMeasuredValue_, maxMeasuredValue_, peakMeasuredValue_,
        peakMeasuredValueWindow_, averageMeasuredValue_, averageMeasuredValueWindow_, uncertainty_,
        measurementUnit_, measurementMedium_, levelValue_, generatedCommandList_,
        acceptedCommandList_, attributeList_, featureMap_, clusterRevision_,)
    }
  }
