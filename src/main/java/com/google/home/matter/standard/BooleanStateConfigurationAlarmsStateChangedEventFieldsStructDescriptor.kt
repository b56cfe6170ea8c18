/*
 * Converts AlarmsStateChanged event field values into a
 * BooleanStateConfigurationTrait.AlarmsStateChangedImpl. The map keys are descriptors made from
 * the EventFields entries, and the fields property exposes them by UInt id for lookup before
 * toStruct runs.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.BooleanStateConfiguration.AlarmsStateChangedEvent.EventFields
import com.google.home.toDescriptorMap

internal class BooleanStateConfigurationAlarmsStateChangedEventFieldsStructDescriptor : StructDescriptor {
  private val fieldMap = EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are nullable, so an absent field yields null rather than an exception.
    return BooleanStateConfigurationTrait.AlarmsStateChangedImpl(
      alarmsActive = fields[EventFields.alarmsActive] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
      alarmsSuppressed = fields[EventFields.alarmsSuppressed] as BooleanStateConfigurationTrait.AlarmModeBitmap?,
    )
  }
}
