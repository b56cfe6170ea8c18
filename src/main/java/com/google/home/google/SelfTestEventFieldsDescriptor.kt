/*
 * Describes the fields of the StructureSelfTestEvent as a struct. It pairs a table of Field
 * entries keyed by numeric id, taken from the event's EventFields entries, with toStruct, which
 * builds SelfTestTrait.StructureSelfTestImpl from a Field-keyed value map. Every field is cast to
 * a nullable type, so any missing entry becomes null rather than an error.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SelfTestEventFieldsDescriptor : StructDescriptor {
  /**
   * Computed once per descriptor instance; the fields getter hands back this same map each time.
   */
  private val descriptorMap: Map<UInt, Field> =
    SelfTest.StructureSelfTestEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SelfTestTrait.StructureSelfTestImpl(
      priority =
        fields[SelfTest.StructureSelfTestEvent.EventFields.priority] as UInt?,
      triggeredDeviceId =
        fields[SelfTest.StructureSelfTestEvent.EventFields.triggeredDeviceId] as String?,
      manualTest =
        fields[SelfTest.StructureSelfTestEvent.EventFields.manualTest] as SelfTestTrait.Test?,
      audioTest =
        fields[SelfTest.StructureSelfTestEvent.EventFields.audioTest] as SelfTestTrait.Test?,
      errorCode =
        fields[SelfTest.StructureSelfTestEvent.EventFields.errorCode] as String?,
    )
}
