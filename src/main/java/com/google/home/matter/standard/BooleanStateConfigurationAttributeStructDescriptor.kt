/*
 * Turns a map of BooleanStateConfiguration attribute values into a
 * BooleanStateConfigurationTrait.AttributesImpl, using field descriptors made from the Attribute
 * entries. The fields property exposes those descriptors by UInt id so incoming data can be
 * matched to Field keys before toStruct reads them. Each value is looked up by its Attribute entry
 * and cast to the type the constructor expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.BooleanStateConfiguration.Attribute
import com.google.home.toDescriptorMap

internal class BooleanStateConfigurationAttributeStructDescriptor : StructDescriptor {
  private val fieldMap = Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The eight sensitivity, alarm and sensor-fault entries use nullable casts, so absent ones
    // become null. The five command list, attribute list, feature map and revision entries use
    // non-null casts and fail with an exception when missing or null.
    return BooleanStateConfigurationTrait.AttributesImpl(
      currentSensitivityLevel = fields[Attribute.currentSensitivityLevel] as UByte?,
      supportedSensitivityLevels = fields[Attribute.supportedSensitivityLevels] as UByte?,
      defaultSensitivityLevel = fields[Attribute.defaultSensitivityLevel] as UByte?,
      alarmsActive = fields[Attribute.alarmsActive] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
      alarmsSuppressed = fields[Attribute.alarmsSuppressed] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
      alarmsEnabled = fields[Attribute.alarmsEnabled] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
      alarmsSupported = fields[Attribute.alarmsSupported] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
      sensorFault = fields[Attribute.sensorFault] as BooleanStateConfigurationTrait.SensorFaultBitmap?,
      generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Attribute.attributeList] as List<UInt>,
      featureMap = fields[Attribute.featureMap] as BooleanStateConfigurationTrait.Feature,
      clusterRevision = fields[Attribute.clusterRevision] as UShort,
    )
  }
}
