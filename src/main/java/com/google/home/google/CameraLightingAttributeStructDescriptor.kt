/*
 * Turns a decoded field map for the camera lighting cluster into an attributes struct. The
 * descriptor map, built from the attribute entries, maps numeric tags to Field keys. toStruct
 * casts each entry to its declared type: the lighting, PIR and trigger settings may be absent,
 * while the standard cluster bookkeeping fields must be present.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class CameraLightingAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance and returned unchanged by the fields getter below.
   */
  private val descriptorMap = CameraLighting.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The settings from lightType through triggerEditable use nullable casts, so a missing key
   * yields null. generatedCommandList, acceptedCommandList, attributeList, featureMap and
   * clusterRevision use non-null casts, so a missing one throws. Any present value of the wrong
   * type throws in either case.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    CameraLightingTrait.AttributesImpl(
      lightType =
        fields[CameraLighting.Attribute.lightType] as CameraLightingTrait.LightTypeEnum?,
      mountCapability =
        fields[CameraLighting.Attribute.mountCapability]
          as CameraLightingTrait.MountCapabilityEnum?,
      ambientLightSensitivity =
        fields[CameraLighting.Attribute.ambientLightSensitivity]
          as CameraLightingTrait.AmbientLightSensitivityEnum?,
      cameraRecordingEventTriggerEnabled =
        fields[CameraLighting.Attribute.cameraRecordingEventTriggerEnabled] as Boolean?,
      cameraLiveviewTriggerEnabled =
        fields[CameraLighting.Attribute.cameraLiveviewTriggerEnabled] as Boolean?,
      lightPirTriggerEnabled =
        fields[CameraLighting.Attribute.lightPirTriggerEnabled] as Boolean?,
      pirSensitivity =
        fields[CameraLighting.Attribute.pirSensitivity] as CameraLightingTrait.PirSensitivityEnum?,
      pirTriggerDurationSeconds =
        fields[CameraLighting.Attribute.pirTriggerDurationSeconds] as UInt?,
      snoozeAutoTriggers = fields[CameraLighting.Attribute.snoozeAutoTriggers] as Boolean?,
      triggerContext =
        fields[CameraLighting.Attribute.triggerContext]
          as CameraLightingTrait.TriggerContextStruct?,
      triggerEditable =
        fields[CameraLighting.Attribute.triggerEditable]
          as CameraLightingTrait.TriggerEditableStruct?,
      generatedCommandList =
        fields[CameraLighting.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CameraLighting.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CameraLighting.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CameraLighting.Attribute.featureMap] as CameraLightingTrait.Feature,
      clusterRevision = fields[CameraLighting.Attribute.clusterRevision] as UShort,
    )
}
