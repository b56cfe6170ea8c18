/*
 * Maps SmokeCoAlarmSettings attribute tags to field descriptors and rebuilds a
 * SmokeCoAlarmSettingsTrait.AttributesImpl from a map of field values. toStruct looks up each
 * value by its attribute entry and casts it to the expected type. The five settings use nullable
 * casts, while the command lists, the attribute list, the feature map and the revision use
 * non-null casts.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Implementation of [StructDescriptor] for [SmokeCoAlarmSettings]'s attributes. */
internal class SmokeCoAlarmSettingsAttributeStructDescriptor : StructDescriptor {
  /** A map of the attribute tags to their metadata encoded as [Field] instances. */
  override val fields: Map<UInt, Field> =
    SmokeCoAlarmSettings.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A setting whose entry is missing or null becomes null in the result, while a value of
    // another type throws ClassCastException.
    val fieldDescriptorPathlightSensitivity =
      fields[SmokeCoAlarmSettings.Attribute.pathlightSensitivity] as
        SmokeCoAlarmSettingsTrait.PathlightSensitivity?
    val fieldDescriptorEnableNightlyPromise =
      fields[SmokeCoAlarmSettings.Attribute.enableNightlyPromise] as Boolean?
    val fieldDescriptorEnableSteamCheck =
      fields[SmokeCoAlarmSettings.Attribute.enableSteamCheck] as Boolean?
    val fieldDescriptorEnableHeadsUpAlert =
      fields[SmokeCoAlarmSettings.Attribute.enableHeadsUpAlert] as Boolean?
    val fieldDescriptorEnableWiredGreenLed =
      fields[SmokeCoAlarmSettings.Attribute.enableWiredGreenLed] as Boolean?
    val fieldDescriptorGeneratedCommandList =
      fields[SmokeCoAlarmSettings.Attribute.generatedCommandList] as List<UInt>
    // These casts are non-null, so a missing entry throws here. Because of erasure, the UInt
    // element type of the lists is not checked at run time.
    val fieldDescriptorAcceptedCommandList =
      fields[SmokeCoAlarmSettings.Attribute.acceptedCommandList] as List<UInt>
    val fieldDescriptorAttributeList =
      fields[SmokeCoAlarmSettings.Attribute.attributeList] as List<UInt>
    val fieldDescriptorFeatureMap =
      fields[SmokeCoAlarmSettings.Attribute.featureMap] as SmokeCoAlarmSettingsTrait.Feature
    val fieldDescriptorClusterRevision =
      fields[SmokeCoAlarmSettings.Attribute.clusterRevision] as UShort

    // Each call returns a new AttributesImpl filled by name from the cast values.
    return SmokeCoAlarmSettingsTrait.AttributesImpl(
      pathlightSensitivity = fieldDescriptorPathlightSensitivity,
      enableNightlyPromise = fieldDescriptorEnableNightlyPromise,
      enableSteamCheck = fieldDescriptorEnableSteamCheck,
      enableHeadsUpAlert = fieldDescriptorEnableHeadsUpAlert,
      enableWiredGreenLed = fieldDescriptorEnableWiredGreenLed,
      generatedCommandList = fieldDescriptorGeneratedCommandList,
      acceptedCommandList = fieldDescriptorAcceptedCommandList,
      attributeList = fieldDescriptorAttributeList,
      featureMap = fieldDescriptorFeatureMap,
      clusterRevision = fieldDescriptorClusterRevision,
    )
  }
}
