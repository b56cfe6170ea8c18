/*
 * Rebuilds AvStreamAnalysisTrait attributes from a map of field values keyed by the cluster's
 * attribute descriptors. The field table comes from the AvStreamAnalysis.Attribute entries.
 * toStruct reads each value back by its entry, casts it to its Kotlin type and passes all seven
 * values to AttributesImpl in constructor order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AvStreamAnalysisAttributeDescriptor() : StructDescriptor {
  override val fields: Map<UInt, Field> =
    AvStreamAnalysis.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The two trigger lists are cast to nullable types, so a missing key yields null. The
    // remaining casts are non-null and throw if their field is absent or null.
    val supportedEventTriggers = fields[AvStreamAnalysis.Attribute.supportedEventTriggers] as List<AvStreamAnalysisTrait.EventTrigger>?

    val enabledEventTriggers = fields[AvStreamAnalysis.Attribute.enabledEventTriggers] as List<AvStreamAnalysisTrait.EventTriggerEnablement>?

    val generatedCommandList = fields[AvStreamAnalysis.Attribute.generatedCommandList] as List<UInt>

    val acceptedCommandList = fields[AvStreamAnalysis.Attribute.acceptedCommandList] as List<UInt>

    val attributeList = fields[AvStreamAnalysis.Attribute.attributeList] as List<UInt>

    val featureMap = fields[AvStreamAnalysis.Attribute.featureMap] as AvStreamAnalysisTrait.Feature

    val clusterRevision = fields[AvStreamAnalysis.Attribute.clusterRevision] as UShort

    return AvStreamAnalysisTrait.AttributesImpl(
      supportedEventTriggers,
      enabledEventTriggers,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )
  }
}
