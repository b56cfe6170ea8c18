/*
 * Turns a generic map of field values into a typed thermostat fan attributes struct. The
 * descriptor map is built from the ThermostatFanControl.Attribute entries and exposed as fields.
 * toStruct then looks up each attribute key in the incoming map and casts its value to the Kotlin
 * type that AttributesImpl expects, passing them in that constructor's parameter order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ThermostatFanControlAttributeDescriptor : StructDescriptor {

  /**
   * Built once for each descriptor instance from every entry of the Attribute enum, not rebuilt on
   * each read of fields.
   */
  private val descriptorMap =
    ThermostatFanControl.Attribute.entries.toDescriptorMap()

  /**
   * The same map instance serves as the StructDescriptor field set, so it lists exactly the
   * entries built above.
   */
  override val fields = descriptorMap
  /**
   * Arguments are positional, so their order must match AttributesImpl's constructor; swapping two
   * entries of the same type, such as timer_end and timer_duration, would still compile but put
   * each value in the other's slot. A key missing from the map looks up as null, which every
   * nullable cast accepts. The last five casts are non-null, though: if the command lists,
   * attribute list, feature map or cluster revision is missing or null, the cast throws. A value
   * of the wrong runtime type throws ClassCastException, but List elements are not checked because
   * of type erasure.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ThermostatFanControlTrait.AttributesImpl(
      fields[ThermostatFanControl.Attribute.current_speed]
              as ThermostatFanControlTrait.FanSpeedSetting?,
      fields[ThermostatFanControl.Attribute.user_requested_fan_running] as Boolean?,
      fields[ThermostatFanControl.Attribute.ventilation_state]
              as ThermostatFanControlTrait.VentilationState?,
      fields[ThermostatFanControl.Attribute.ventilation_alert]
              as ThermostatFanControlTrait.VentilationAlert?,
      fields[ThermostatFanControl.Attribute.fan_speed_state]
              as ThermostatFanControlTrait.FanSpeedState?,
      fields[ThermostatFanControl.Attribute.max_available_speed]
              as ThermostatFanControlTrait.FanTotalStages?,
      fields[ThermostatFanControl.Attribute.supports_indefinite_timer] as Boolean?,
      fields[ThermostatFanControl.Attribute.supports_timer_in_off_mode] as Boolean?,
      fields[ThermostatFanControl.Attribute.supports_schedule_in_off_mode] as Boolean?,
      fields[ThermostatFanControl.Attribute.max_timer_duration] as UInt?,
      fields[ThermostatFanControl.Attribute.supports_fan_activation_for_non_electric_furnaces]
              as Boolean?,
      fields[ThermostatFanControl.Attribute.mode]
              as ThermostatFanControlTrait.FanMode?,
      fields[ThermostatFanControl.Attribute.hvac_override_speed]
              as ThermostatFanControlTrait.FanSpeedSetting?,
      fields[ThermostatFanControl.Attribute.schedule_speed]
              as ThermostatFanControlTrait.FanSpeedSetting?,
      fields[ThermostatFanControl.Attribute.schedule_duty_cycle] as UInt?,
      fields[ThermostatFanControl.Attribute.schedule_start_time] as UInt?,
      fields[ThermostatFanControl.Attribute.schedule_end_time] as UInt?,
      fields[ThermostatFanControl.Attribute.schedule_enabled_in_off_mode]
              as Boolean?,
      fields[ThermostatFanControl.Attribute.timer_speed]
              as ThermostatFanControlTrait.FanSpeedSetting?,
      fields[ThermostatFanControl.Attribute.timer_end] as UInt?,
      fields[ThermostatFanControl.Attribute.timer_duration] as UInt?,
      fields[ThermostatFanControl.Attribute.timer_is_indefinite] as Boolean?,
      fields[ThermostatFanControl.Attribute.timer_equipment]
              as ThermostatFanControlTrait.FanEquipment?,
      fields[ThermostatFanControl.Attribute.ventilation_enabled] as Boolean?,
      fields[ThermostatFanControl.Attribute.ventilation_on_time_per_day] as UInt?,
      fields[ThermostatFanControl.Attribute.smart_ventilation_enabled] as Boolean?,
      fields[ThermostatFanControl.Attribute.ventilation_for_heating_and_cooling_enabled]
              as Boolean?,
      fields[ThermostatFanControl.Attribute.ventilation_enabled_in_off_mode]
              as Boolean?,
      fields[ThermostatFanControl.Attribute.generatedCommandList] as List<UInt>,
      fields[ThermostatFanControl.Attribute.acceptedCommandList] as List<UInt>,
      fields[ThermostatFanControl.Attribute.attributeList] as List<UInt>,
      fields[ThermostatFanControl.Attribute.featureMap]
              as ThermostatFanControlTrait.Feature,
      fields[ThermostatFanControl.Attribute.clusterRevision] as UShort,
    )
}
