/*
 * Builds an ArmDisarmTrait.ArmDisarmArmStateImpl from the field values of an arm-state event,
 * keyed by that event's field descriptors. The fields property gives a UInt-keyed lookup made from
 * the event's field entries, which a caller can use to map ids to Field objects before calling
 * toStruct.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

import kotlin.UInt

internal class ArmDisarmArmStateEventStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val descriptorMap = ArmDisarm.ArmDisarmArmStateEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each value is cast to a nullable type, so a missing key gives null for that property, while a
   * value of a different type throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ArmDisarmTrait.ArmDisarmArmStateImpl(
      priority = fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.priority] as UInt?,
      armState =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.armState] as ArmDisarmTrait.ArmState?,
      exitAllowanceEndTimeSeconds =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.exitAllowanceEndTimeSeconds]
          as Long?,
      entryAllowanceEndTimeSeconds =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.entryAllowanceEndTimeSeconds]
          as Long?,
      currentArmLevel =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.currentArmLevel] as String?,
      targetArmLevel =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.targetArmLevel] as String?,
      triggeredDeviceId =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.triggeredDeviceId] as String?,
      errorCode =
        fields[ArmDisarm.ArmDisarmArmStateEvent.EventFields.errorCode] as ArmDisarmTrait.ErrorCode?,
    )
}
