package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SecurityIncidentDetectedEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast is nullable, so an absent field becomes null rather than throwing. A value of the
    // wrong class still throws ClassCastException. The detections entries are not checked.
    return AdvancedPerceptionDetectionTrait.SecurityIncidentDetectedImpl(
      fields[
        AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.hgsDeviceId]
        as String?,
      fields[
        AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.startTimeMillis]
        as Long?,
      fields[
        AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.endTimeMillis]
        as Long?,
      fields[
        AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.eventSessionId]
        as String?,
      fields[AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.detections]
        as List<AdvancedPerceptionDetectionTrait.SecurityIncidentDetail>?,
    )
  }
}
