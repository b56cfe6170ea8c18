/*
 * Rebuilds a dishwasher alarm Notify event from a field map: the fields map comes from the event's
 * field entries, and toStruct looks up the four bitmaps and passes them to NotifyImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.DishwasherAlarm.NotifyEvent.EventFields
import com.google.home.matter.standard.DishwasherAlarmTrait.AlarmBitmap
import com.google.home.matter.standard.DishwasherAlarmTrait.NotifyImpl
import com.google.home.toDescriptorMap
import kotlin.UInt

public class DishwasherAlarmNotifyEventFieldsStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance, so the fields getter returns the same map on every call.
   */
  private val descriptorMap: Map<UInt, Field> = EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  public override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is nullable, so missing fields become null rather than failing.
    val active = fields[EventFields.active] as AlarmBitmap?
    val inactive = fields[EventFields.inactive] as AlarmBitmap?
    val state = fields[EventFields.state] as AlarmBitmap?
    val mask = fields[EventFields.mask] as AlarmBitmap?

    return NotifyImpl(active, inactive, state, mask)
  }
}
