/*
 * Turns a map of decoded attribute values for the activated carbon filter monitoring cluster into
 * one AttributesImpl struct. The descriptor map is built once per instance from every Attribute
 * entry and served through fields; toStruct looks each attribute up by its Field, casts it to the
 * type AttributesImpl takes and passes it on by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ActivatedCarbonFilterMonitoringAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once at construction, so each read of fields returns the same map instance.
   */
  private val descriptorMap: Map<UInt, Field> =
    ActivatedCarbonFilterMonitoring.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Cluster-specific attributes use nullable casts, so a key missing from the map gives null; a
    // present value of the wrong type still throws ClassCastException.
    val condition = fields[ActivatedCarbonFilterMonitoring.Attribute.condition] as UByte?
    val degradationDirection =
      fields[ActivatedCarbonFilterMonitoring.Attribute.degradationDirection]
        as ActivatedCarbonFilterMonitoringTrait.DegradationDirectionEnum?
    val changeIndication =
      fields[ActivatedCarbonFilterMonitoring.Attribute.changeIndication]
        as ActivatedCarbonFilterMonitoringTrait.ChangeIndicationEnum?
    val inPlaceIndicator =
      fields[ActivatedCarbonFilterMonitoring.Attribute.inPlaceIndicator] as Boolean?
    val lastChangedTime =
      fields[ActivatedCarbonFilterMonitoring.Attribute.lastChangedTime] as UInt?
    val replacementProductList =
      fields[ActivatedCarbonFilterMonitoring.Attribute.replacementProductList] as List<ActivatedCarbonFilterMonitoringTrait.ReplacementProductStruct>?
    val generatedCommandList =
      fields[ActivatedCarbonFilterMonitoring.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, the five global attributes use non-null casts, so a missing
    // or null entry makes the cast throw.
    val acceptedCommandList =
      fields[ActivatedCarbonFilterMonitoring.Attribute.acceptedCommandList] as List<UInt>
    // Only the List type is checked at runtime; the UInt element type is erased on the JVM and not
    // verified here.
    val attributeList = fields[ActivatedCarbonFilterMonitoring.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[ActivatedCarbonFilterMonitoring.Attribute.featureMap] as ActivatedCarbonFilterMonitoringTrait.Feature
    val clusterRevision =
      fields[ActivatedCarbonFilterMonitoring.Attribute.clusterRevision] as UShort

    // Arguments are passed by name, so the order in which the locals above are read does not
    // affect the result.
    return ActivatedCarbonFilterMonitoringTrait.AttributesImpl(
      condition = condition,
      degradationDirection = degradationDirection,
      changeIndication = changeIndication,
      inPlaceIndicator = inPlaceIndicator,
      lastChangedTime = lastChangedTime,
      replacementProductList = replacementProductList,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
