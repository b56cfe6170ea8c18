/*
 * Turns a map of decoded field values, keyed by Field, into a RecordingTriggerSettingsTrait
 * attribute set. fields holds one descriptor per RecordingTriggerSettings.Attribute entry.
 * toStruct reads those same attributes back out of its argument, casts each one to its declared
 * type and passes them to AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** SDK Struct Descriptor for [RecordingTriggerSettingsTrait.Attributes]. */
internal class RecordingTriggerSettingsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = RecordingTriggerSettings.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The two settings are cast to nullable types, so an absent key gives null.
    val safetyTriggerSetting =
      fields[RecordingTriggerSettings.Attribute.safetyTriggerSetting]
        as RecordingTriggerSettingsTrait.Setting?
    val defaultSafetyTriggerSetting =
      fields[RecordingTriggerSettings.Attribute.defaultSafetyTriggerSetting]
        as RecordingTriggerSettingsTrait.Setting?
    val generatedCommandList =
      fields[RecordingTriggerSettings.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, this cast and the later non-null casts throw if a key is
    // absent or maps to null; the element type inside a list is not checked here.
    val acceptedCommandList =
      fields[RecordingTriggerSettings.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[RecordingTriggerSettings.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[RecordingTriggerSettings.Attribute.featureMap]
        as RecordingTriggerSettingsTrait.Feature
    val clusterRevision = fields[RecordingTriggerSettings.Attribute.clusterRevision] as UShort

    return RecordingTriggerSettingsTrait.AttributesImpl(
      safetyTriggerSetting = safetyTriggerSetting,
      defaultSafetyTriggerSetting = defaultSafetyTriggerSetting,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
