/*
 * Rebuilds a StateTransition event struct from a generic field map keyed by the event's
 * EventFields entries. The descriptor map is built once from those entries; toStruct looks up
 * previousState, newState, reason and targetSoftwareVersion and passes them by name to
 * StateTransitionImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.ChangeReasonEnum
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.StateTransitionImpl
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.UpdateStateEnum
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the fields of the StateTransition event.
 */
public object StateTransitionEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
      OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All four casts are nullable, so an event missing any field still produces a struct with null
    // there; a value of the wrong type, such as a ChangeReasonEnum under newState, throws
    // ClassCastException.
    return StateTransitionImpl(
        previousState = fields
            [OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.previousState] as
                UpdateStateEnum?,
        newState = fields
            [OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.newState] as UpdateStateEnum?,
        reason = fields
            [OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.reason] as ChangeReasonEnum?,
        targetSoftwareVersion = fields
            [OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.targetSoftwareVersion] as
                UInt?,
    )
  }
}
