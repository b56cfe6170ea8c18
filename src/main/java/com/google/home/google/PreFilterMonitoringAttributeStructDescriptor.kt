/*
 * Describes the PreFilterMonitoring attribute struct. fields holds a UInt-keyed descriptor map
 * built from the Attribute entries, and toStruct reads values by those Attribute keys and casts
 * them into a PreFilterMonitoringTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.PreFilterMonitoring.Attribute
import com.google.home.toDescriptorMap

import kotlin.UInt
import kotlin.UShort

public class PreFilterMonitoringAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from all Attribute entries.
   */
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  /**
   * condition and changeIndication may be missing and become null. The three command and attribute
   * lists, featureMap and clusterRevision are cast as non-null, so a missing or null value for any
   * of them throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PreFilterMonitoringTrait.AttributesImpl(
      condition = fields[Attribute.condition] as UInt?,
      changeIndication = fields[Attribute.changeIndication] as PreFilterMonitoringTrait.ChangeIndication?,
      generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Attribute.attributeList] as List<UInt>,
      featureMap = fields[Attribute.featureMap] as PreFilterMonitoringTrait.Feature,
      clusterRevision = fields[Attribute.clusterRevision] as UShort,
    )
}
