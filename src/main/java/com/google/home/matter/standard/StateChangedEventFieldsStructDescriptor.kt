/*
 * Rebuilds an Actions state-changed event struct from a field map, using the event's field entries
 * as its descriptor map and casting each looked-up value in toStruct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Action state changed event */
class StateChangedEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Actions.StateChangedEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Absent keys pass null through the nullable casts, while values of another type throw
    // ClassCastException.
    return ActionsTrait.StateChangedImpl(
      fields[Actions.StateChangedEvent.EventFields.actionId] as UShort?,
      fields[Actions.StateChangedEvent.EventFields.invokeId] as UInt?,
      fields[Actions.StateChangedEvent.EventFields.newState] as ActionsTrait.ActionStateEnum?,
    )
  }
}
