/*
 * Turns a map of attribute values keyed by Field into a HepaFilterMonitoringTrait.AttributesImpl
 * struct. toStruct looks up each of the eleven attributes by its Attribute key, casts it to its
 * Kotlin type and passes them to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

object HepaFilterMonitoringStructDescriptor: StructDescriptor {

  /**
   * Built from every HepaFilterMonitoring.Attribute entry by toDescriptorMap.
   */
  override val fields: Map<UInt, Field> = HepaFilterMonitoring.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Nullable casts turn a missing key or a null value into null, while a non-null value of
    // another class throws ClassCastException.
    val condition =
      fields[HepaFilterMonitoring.Attribute.condition] as UByte?
    val degradationDirection =
      fields[HepaFilterMonitoring.Attribute.degradationDirection] as HepaFilterMonitoringTrait.DegradationDirectionEnum?
    val changeIndication =
      fields[HepaFilterMonitoring.Attribute.changeIndication] as HepaFilterMonitoringTrait.ChangeIndicationEnum?
    val inPlaceIndicator =
      fields[HepaFilterMonitoring.Attribute.inPlaceIndicator] as Boolean?
    val lastChangedTime =
      fields[HepaFilterMonitoring.Attribute.lastChangedTime] as UInt?
    val replacementProductList =
      fields[HepaFilterMonitoring.Attribute.replacementProductList] as List<HepaFilterMonitoringTrait.ReplacementProductStruct>?
    val generatedCommandList = fields[HepaFilterMonitoring.Attribute.generatedCommandList] as List<UInt>
    // These casts and the generatedCommandList one above are non-null, so a map lacking any of
    // them makes toStruct throw.
    val acceptedCommandList = fields[HepaFilterMonitoring.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[HepaFilterMonitoring.Attribute.attributeList] as List<UInt>
    val featureMap = fields[HepaFilterMonitoring.Attribute.featureMap] as HepaFilterMonitoringTrait.Feature
    val clusterRevision = fields[HepaFilterMonitoring.Attribute.clusterRevision] as UShort

    // Arguments are positional, so swapping two of the same type, such as the List<UInt> ones,
    // still compiles.
    return HepaFilterMonitoringTrait.AttributesImpl(
    condition,
    degradationDirection,
    changeIndication,
    inPlaceIndicator,
    lastChangedTime,
    replacementProductList,
    generatedCommandList,
    acceptedCommandList,
    attributeList,
    featureMap,
    clusterRevision,
    )
  }

}
