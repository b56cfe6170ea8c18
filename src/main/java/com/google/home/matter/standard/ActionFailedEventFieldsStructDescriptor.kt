/*
 * Rebuilds an Actions failed-event struct from a field map: fields lists the event's field entries
 * keyed by UInt, and toStruct looks up each entry and casts its value to the expected type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Action failed event */
class ActionFailedEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Actions.ActionFailedEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key passes null through the nullable cast, while a value of another type makes the
    // cast throw ClassCastException.
    return ActionsTrait.ActionFailedImpl(
      fields[Actions.ActionFailedEvent.EventFields.actionId] as UShort?,
      fields[Actions.ActionFailedEvent.EventFields.invokeId] as UInt?,
      fields[Actions.ActionFailedEvent.EventFields.newState] as ActionsTrait.ActionStateEnum?,
      fields[Actions.ActionFailedEvent.EventFields.error] as ActionsTrait.ActionErrorEnum?,
    )
  }
}
