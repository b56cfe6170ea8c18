/*
 * Defines the public side of the ThermostatFanControl trait: a catalogue of its attributes and
 * commands, two event wrappers, and a companion factory that links them to the codecs in
 * ThermostatFanControlTrait. Each Attribute entry carries a tag, a wire type name and a list flag.
 * The Enum and Bitmap type names are the same strings that key the companion's adapter maps. Each
 * event class's companion hands a decoded payload to the event's constructor, and the event then
 * delegates its fields to that payload. Lookups of an attribute by tag or by name scan the
 * Attribute entries.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait ThermostatFanControl: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ThermostatFanControl : MatterTrait, ThermostatFanControlTrait.Attributes, ThermostatFanControlCommands, Updatable<ThermostatFanControl, ThermostatFanControlTrait.MutableAttributes> {
  /**
   * By default each instance reports the shared companion below as its factory, so instances never
   * carry a factory of their own unless an implementer overrides this getter.
   */
  override val factory: TraitFactory<ThermostatFanControl>
    get() = Companion

  /**
   * Abstract here, so the answer comes from the implementing class; being listed in Attribute does
   * not by itself mean a given instance has the attribute.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Abstract as well; the three Command entries say which commands exist for the trait, not which
   * ones this instance accepts.
   */
  fun supports(command: Command): Boolean

  /**
   * Entries run in tag order. Tags 0x0 to 0x1b are the 28 trait attributes, all flagged nullable.
   * Tags 0xfff8 to 0xfffd are five global attributes, not nullable, and three of them are lists of
   * UInt. The tag has to agree with the branch in Attributes.getFieldValueById and with the tags
   * that Attributes.Adapter reads and writes, so a new entry means edits in all three places.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    current_speed("current_speed", 0x0u, "FanSpeedSetting", Type.Enum, false, NoOpDescriptor, true),
    user_requested_fan_running("user_requested_fan_running", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    ventilation_state("ventilation_state", 0x2u, "VentilationState", Type.Enum, false, NoOpDescriptor, true),
    ventilation_alert("ventilation_alert", 0x3u, "VentilationAlert", Type.Enum, false, NoOpDescriptor, true),
    fan_speed_state("fan_speed_state", 0x4u, "FanSpeedState", Type.Enum, false, NoOpDescriptor, true),
    max_available_speed("max_available_speed", 0x5u, "FanTotalStages", Type.Enum, false, NoOpDescriptor, true),
    supports_indefinite_timer("supports_indefinite_timer", 0x6u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    supports_timer_in_off_mode("supports_timer_in_off_mode", 0x7u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    supports_schedule_in_off_mode("supports_schedule_in_off_mode", 0x8u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    max_timer_duration("max_timer_duration", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    supports_fan_activation_for_non_electric_furnaces("supports_fan_activation_for_non_electric_furnaces", 0xau, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    mode("mode", 0xbu, "FanMode", Type.Enum, false, NoOpDescriptor, true),
    hvac_override_speed("hvac_override_speed", 0xcu, "FanSpeedSetting", Type.Enum, false, NoOpDescriptor, true),
    schedule_speed("schedule_speed", 0xdu, "FanSpeedSetting", Type.Enum, false, NoOpDescriptor, true),
    schedule_duty_cycle("schedule_duty_cycle", 0xeu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    schedule_start_time("schedule_start_time", 0xfu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    schedule_end_time("schedule_end_time", 0x10u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    schedule_enabled_in_off_mode("schedule_enabled_in_off_mode", 0x11u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    timer_speed("timer_speed", 0x12u, "FanSpeedSetting", Type.Enum, false, NoOpDescriptor, true),
    timer_end("timer_end", 0x13u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    timer_duration("timer_duration", 0x14u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    timer_is_indefinite("timer_is_indefinite", 0x15u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    timer_equipment("timer_equipment", 0x16u, "FanEquipment", Type.Enum, false, NoOpDescriptor, true),
    ventilation_enabled("ventilation_enabled", 0x17u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    ventilation_on_time_per_day("ventilation_on_time_per_day", 0x18u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    smart_ventilation_enabled("smart_ventilation_enabled", 0x19u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    ventilation_for_heating_and_cooling_enabled("ventilation_for_heating_and_cooling_enabled", 0x1au, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    ventilation_enabled_in_off_mode("ventilation_enabled_in_off_mode", 0x1bu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * The descriptor is created once, when this companion is first used, and every Attributes
     * value returns this same instance from its descriptor property.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ThermostatFanControlAttributeDescriptor()
    }
  }

  /**
   * Each tag is the number that the matching command object in ThermostatFanControlTrait passes to
   * ScopedCommandId. commandName is the capitalised wire spelling, while the entry name is lower
   * camel case.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    setFanSchedule("SetFanSchedule", 0x0u),
    turnOffThermostatFan("TurnOffThermostatFan", 0x1u),
    turnOnThermostatFan("TurnOnThermostatFan", 0x2u);
  }

  /**
   * Pairs event metadata with a decoded FanStateChange. Because the class delegates to data,
   * fan_state and prior_fan_state can be read directly off the event.
   */
  class FanStateChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatFanControlTrait.FanStateChange,
  ) : Event, ThermostatFanControlTrait.FanStateChange by data {
    /**
     * Every FanStateChange event gets this same string, built from the scoped event id with tag
     * 0x0, so it names the kind of event rather than one occurrence of it.
     */
    override val eventId: String = ThermostatFanControlTrait.FanStateChangeImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the Unix epoch; for example, 1500 becomes an
     * Instant one and a half seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the wrapped data object itself, so generic code sees the same struct that the
     * delegated properties read from.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FanStateChangeEvent($eventName, $timestamp, $data)"

    /**
     * Tags 0x0 and 0x1 must agree with FanStateChange.getFieldValueById and with the tags that
     * FanStateChangeImpl.Adapter reads and writes; both fields are nullable structs of type
     * FanState.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      fan_state("fan_state", 0x0u, "FanState", Type.Struct, false, true),
      prior_fan_state("prior_fan_state", 0x1u, "FanState", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A key missing from the map yields null, which the nullable casts accept. A value of
            // any other type makes the cast throw a ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatFanControlTrait.FanStateChangeImpl(fields[fan_state] as ThermostatFanControlTrait.FanState?, fields[prior_fan_state] as ThermostatFanControlTrait.FanState?)
          }
      }
    }

    /**
     * Registers the event under the name FanStateChange, together with the adapter that decodes
     * its payload and the constructor that wraps that payload. The same name is the key for this
     * factory in the trait companion's event map.
     */
    companion object :
      EventFactory<FanStateChangeEvent>(
        MatterEventFactory(ThermostatFanControlTrait.FanStateChangeImpl.id, "FanStateChange", ThermostatFanControlTrait.FanStateChangeImpl.Adapter, ::FanStateChangeEvent)
      )
  }

  /**
   * Same shape as FanStateChangeEvent, but the payload carries the enum values alert and
   * prior_alert, exposed by delegating to data.
   */
  class VentilationAlertChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatFanControlTrait.VentilationAlertChange,
  ) : Event, ThermostatFanControlTrait.VentilationAlertChange by data {
    /**
     * Built from the scoped event id with tag 0x1, so it differs from the FanStateChange id only
     * in that tag.
     */
    override val eventId: String = ThermostatFanControlTrait.VentilationAlertChangeImpl.id.toString()

    /**
     * The timestamp is read as epoch milliseconds, the same conversion FanStateChangeEvent uses.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "VentilationAlertChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Both fields are VentilationAlert enums decoded with VentilationAlert.adapter, and both are
       * nullable, matching the VentilationAlertChange interface.
       */
      alert("alert", 0x0u, "VentilationAlert", Type.Enum, false, true),
      prior_alert("prior_alert", 0x1u, "VentilationAlert", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Absent keys give null alerts; a value that is not a VentilationAlert makes the cast
            // fail.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatFanControlTrait.VentilationAlertChangeImpl(fields[alert] as ThermostatFanControlTrait.VentilationAlert?, fields[prior_alert] as ThermostatFanControlTrait.VentilationAlert?)
          }
      }
    }

    /**
     * Registered as VentilationAlertChange, the key this factory has in the trait companion's
     * event map.
     */
    companion object :
      EventFactory<VentilationAlertChangeEvent>(
        MatterEventFactory(ThermostatFanControlTrait.VentilationAlertChangeImpl.id, "VentilationAlertChange", ThermostatFanControlTrait.VentilationAlertChangeImpl.Adapter, ::VentilationAlertChangeEvent)
      )
  }

  /**
   * Builds one MatterTraitFactory from the trait id, the Attributes codec, the Attribute
   * catalogue, the enum and bitmap adapters keyed by type name, the ThermostatFanControlImpl
   * constructor and both event factories. HvacActorMethod is registered even though no attribute
   * has that type; in this trait only command request fields use it.
   */
  companion object :
    TraitFactory<ThermostatFanControl>(
      MatterTraitFactory(
        ThermostatFanControlTrait.id,
        ThermostatFanControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("FanEquipment" to ThermostatFanControlTrait.FanEquipment.adapter, "FanMode" to ThermostatFanControlTrait.FanMode.adapter, "FanSpeedSetting" to ThermostatFanControlTrait.FanSpeedSetting.adapter, "FanSpeedState" to ThermostatFanControlTrait.FanSpeedState.adapter, "FanTotalStages" to ThermostatFanControlTrait.FanTotalStages.adapter, "HvacActorMethod" to ThermostatFanControlTrait.HvacActorMethod.adapter, "VentilationAlert" to ThermostatFanControlTrait.VentilationAlert.adapter, "VentilationState" to ThermostatFanControlTrait.VentilationState.adapter),
        mapOf("Feature" to ThermostatFanControlTrait.Feature.adapter),
        ::ThermostatFanControlImpl,
        mapOf("FanStateChange" to FanStateChangeEvent, "VentilationAlertChange" to VentilationAlertChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans all 33 entries one after another. A tag that no entry has, such as 0xfffa, returns
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares against the snake_case fieldName exactly, so "mode" finds an entry but "Mode"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ThermostatFanControl"
  }
}
