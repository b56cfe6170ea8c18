/*
 * Rebuilds a DoorbellPressed event struct from its field values, with its fields listed from the
 * event's field entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

private class DoorbellPressedEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    DoorbellPress.DoorbellPressedEvent.EventFields.entries.toDescriptorMap()

  /**
   * All three casts are nullable, so an absent field becomes null instead of throwing. A value of
   * another type still fails its cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    DoorbellPressTrait.DoorbellPressedImpl(
        priority = fields[DoorbellPress.DoorbellPressedEvent.EventFields.priority] as Long?,
        doorbellPressTimeSeconds = fields[DoorbellPress.DoorbellPressedEvent.EventFields.doorbellPressTimeSeconds] as Long?,
        complementaryToneId = fields[DoorbellPress.DoorbellPressedEvent.EventFields.complementaryToneId] as String?,
      )
}
