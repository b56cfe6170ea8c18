/*
 * Describes the Smoke CO Alarm attributes as numbered fields and rebuilds a typed attribute object
 * from a map of field values. The descriptor map is built from the SmokeCoAlarm.Attribute entries,
 * the fields getter serves it, and toStruct reads each attribute back by its Field key and casts
 * it to the type it declares.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SmokeCoAlarmStructDescriptor : StructDescriptor {

  /**
   * Built once per instance, so every read of fields returns this same map.
   */
  private val descriptorMap: Map<UInt, Field> = SmokeCoAlarm.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each optional attribute is cast to a nullable type, so a missing key gives null. The command
   * lists, attributeList, featureMap and clusterRevision are cast to non-null types, so a missing
   * or null value for any of them throws. A value of the wrong type throws ClassCastException, but
   * the List<UInt> casts do not check element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SmokeCoAlarmTrait.AttributesImpl(
      expressedState = fields[SmokeCoAlarm.Attribute.expressedState] as SmokeCoAlarmTrait.ExpressedStateEnum?,
      smokeState = fields[SmokeCoAlarm.Attribute.smokeState] as SmokeCoAlarmTrait.AlarmStateEnum?,
      coState = fields[SmokeCoAlarm.Attribute.coState] as SmokeCoAlarmTrait.AlarmStateEnum?,
      batteryAlert = fields[SmokeCoAlarm.Attribute.batteryAlert] as SmokeCoAlarmTrait.AlarmStateEnum?,
      deviceMuted = fields[SmokeCoAlarm.Attribute.deviceMuted] as SmokeCoAlarmTrait.MuteStateEnum?,
      testInProgress = fields[SmokeCoAlarm.Attribute.testInProgress] as Boolean?,
      hardwareFaultAlert = fields[SmokeCoAlarm.Attribute.hardwareFaultAlert] as Boolean?,
      endOfServiceAlert = fields[SmokeCoAlarm.Attribute.endOfServiceAlert] as SmokeCoAlarmTrait.EndOfServiceEnum?,
      interconnectSmokeAlarm = fields[SmokeCoAlarm.Attribute.interconnectSmokeAlarm] as SmokeCoAlarmTrait.AlarmStateEnum?,
      interconnectCoAlarm = fields[SmokeCoAlarm.Attribute.interconnectCoAlarm] as SmokeCoAlarmTrait.AlarmStateEnum?,
      contaminationState = fields[SmokeCoAlarm.Attribute.contaminationState] as SmokeCoAlarmTrait.ContaminationStateEnum?,
      smokeSensitivityLevel = fields[SmokeCoAlarm.Attribute.smokeSensitivityLevel] as SmokeCoAlarmTrait.SensitivityEnum?,
      expiryDate = fields[SmokeCoAlarm.Attribute.expiryDate] as UInt?,
      unmounted = fields[SmokeCoAlarm.Attribute.unmounted] as Boolean?,
      generatedCommandList = fields[SmokeCoAlarm.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[SmokeCoAlarm.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[SmokeCoAlarm.Attribute.attributeList] as List<UInt>,
      featureMap = fields[SmokeCoAlarm.Attribute.featureMap] as SmokeCoAlarmTrait.Feature,
      clusterRevision = fields[SmokeCoAlarm.Attribute.clusterRevision] as UShort,
    )
}
