/*
 * Builds an ArmDisarmTrait.ArmDisarmFollowUpImpl from the values of a follow-up event. Its fields
 * property exposes a UInt-keyed lookup made once from the event's field entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

import kotlin.UInt

internal class ArmDisarmFollowUpEventStructDescriptor : StructDescriptor {
  private val descriptorMap = ArmDisarm.ArmDisarmFollowUpEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * All three values use nullable casts, so an absent field becomes null. Here errorCode is read
   * as a String, whereas the arm-state event reads it as ArmDisarmTrait.ErrorCode.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ArmDisarmTrait.ArmDisarmFollowUpImpl(
      status =
        fields[ArmDisarm.ArmDisarmFollowUpEvent.EventFields.status] as ArmDisarmTrait.StatusEnum?,
      armState =
        fields[ArmDisarm.ArmDisarmFollowUpEvent.EventFields.armState] as ArmDisarmTrait.ArmState?,
      errorCode = fields[ArmDisarm.ArmDisarmFollowUpEvent.EventFields.errorCode] as String?,
    )
}
