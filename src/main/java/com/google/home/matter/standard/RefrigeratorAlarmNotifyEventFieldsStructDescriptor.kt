/*
 * Turns the field map of a refrigerator alarm notify event into a NotifyImpl struct, with field
 * descriptors derived once from the event's field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

object RefrigeratorAlarmNotifyEventFieldsStructDescriptor : StructDescriptor {
  private val fieldDescriptors: Map<UInt, Field> =
    RefrigeratorAlarm.NotifyEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Every field is cast to a nullable AlarmBitmap, so an empty map yields a NotifyImpl whose
   * active, inactive, state and mask are all null. Only a value of some other class makes a cast
   * throw.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RefrigeratorAlarmTrait.NotifyImpl(
      active =
        fields[
          RefrigeratorAlarm.NotifyEvent.EventFields.active as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      inactive =
        fields[
          RefrigeratorAlarm.NotifyEvent.EventFields.inactive as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      state =
        fields[
          RefrigeratorAlarm.NotifyEvent.EventFields.state as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      mask =
        fields[
          RefrigeratorAlarm.NotifyEvent.EventFields.mask as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
    )
}
