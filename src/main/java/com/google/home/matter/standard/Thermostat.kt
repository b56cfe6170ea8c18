/*
 * Describes the Matter Thermostat cluster as a trait: attribute metadata, one command, eight event
 * types and the companion factory that ties them to their adapters. The companion passes the
 * Attribute entries to a MatterTraitFactory along with enum and bitmap adapters keyed by type
 * name, the ThermostatImpl constructor and a map from event name to event factory. Each event
 * class wraps a decoded payload and forwards that payload's members to it by delegation. It also
 * turns the raw millisecond timestamp into an Instant, and its EventFields descriptor rebuilds the
 * payload struct from a field map. Attribute writes follow the Updatable contract with
 * ThermostatTrait.MutableAttributes.
 */
package com.google.home.matter.standard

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

/** The Matter cluster Thermostat as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Thermostat : MatterTrait, ThermostatTrait.Attributes, Updatable<Thermostat, ThermostatTrait.MutableAttributes> {
  /**
   * Suspends until the AtomicRequest command returns its Response. optionalArgs runs against an
   * OptionalArgs receiver to set optional arguments, and the empty default leaves them all unset.
   */
  suspend fun atomicRequest(requestType: ThermostatTrait.AtomicRequestTypeEnum, attributeRequests: List<UInt>, optionalArgs: ThermostatTrait.AtomicRequestCommand.OptionalArgs.() -> Unit = {}): ThermostatTrait.AtomicRequestCommand.Response

  /**
   * Takes the same arguments as atomicRequest but returns a BatchableCommand instead of
   * suspending, so the request can be grouped with other commands before it is sent.
   */
  fun atomicRequestBatchable(requestType: ThermostatTrait.AtomicRequestTypeEnum, attributeRequests: List<UInt>, optionalArgs: ThermostatTrait.AtomicRequestCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<ThermostatTrait.AtomicRequestCommand.Response>

  /**
   * Resolves to the companion object, so every Thermostat shares the factory built at the end of
   * this interface.
   */
  override val factory: TraitFactory<Thermostat>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Entries follow the constructor order: field name, tag, type name, type enum, list flag,
   * descriptor and nullability. Tags are hexadecimal and not contiguous, so a lookup by a tag
   * absent from this list, such as 0xau or 0x1du, finds no entry.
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
    localTemperature("localTemperature", 0x0u, "Short", Type.Short, false, NoOpDescriptor, true),
    outdoorTemperature("outdoorTemperature", 0x1u, "Short", Type.Short, false, NoOpDescriptor, true),
    occupancy("occupancy", 0x2u, "OccupancyBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    absMinHeatSetpointLimit("absMinHeatSetpointLimit", 0x3u, "Short", Type.Short, false, NoOpDescriptor, true),
    absMaxHeatSetpointLimit("absMaxHeatSetpointLimit", 0x4u, "Short", Type.Short, false, NoOpDescriptor, true),
    absMinCoolSetpointLimit("absMinCoolSetpointLimit", 0x5u, "Short", Type.Short, false, NoOpDescriptor, true),
    absMaxCoolSetpointLimit("absMaxCoolSetpointLimit", 0x6u, "Short", Type.Short, false, NoOpDescriptor, true),
    piCoolingDemand("piCoolingDemand", 0x7u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    piHeatingDemand("piHeatingDemand", 0x8u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    hvacSystemTypeConfiguration("hvacSystemTypeConfiguration", 0x9u, "HvacSystemTypeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * Calibration is a signed Byte, unlike the Short temperatures above it. Its tag 0x10u follows
     * 0x9u because both are hexadecimal, which leaves 0xau through 0xfu unused here.
     */
    localTemperatureCalibration("localTemperatureCalibration", 0x10u, "Byte", Type.Byte, false, NoOpDescriptor, true),
    occupiedCoolingSetpoint("occupiedCoolingSetpoint", 0x11u, "Short", Type.Short, false, NoOpDescriptor, true),
    occupiedHeatingSetpoint("occupiedHeatingSetpoint", 0x12u, "Short", Type.Short, false, NoOpDescriptor, true),
    unoccupiedCoolingSetpoint("unoccupiedCoolingSetpoint", 0x13u, "Short", Type.Short, false, NoOpDescriptor, true),
    unoccupiedHeatingSetpoint("unoccupiedHeatingSetpoint", 0x14u, "Short", Type.Short, false, NoOpDescriptor, true),
    minHeatSetpointLimit("minHeatSetpointLimit", 0x15u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxHeatSetpointLimit("maxHeatSetpointLimit", 0x16u, "Short", Type.Short, false, NoOpDescriptor, true),
    minCoolSetpointLimit("minCoolSetpointLimit", 0x17u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxCoolSetpointLimit("maxCoolSetpointLimit", 0x18u, "Short", Type.Short, false, NoOpDescriptor, true),
    /**
     * The dead band is also a signed Byte rather than a Short.
     */
    minSetpointDeadBand("minSetpointDeadBand", 0x19u, "Byte", Type.Byte, false, NoOpDescriptor, true),
    remoteSensing("remoteSensing", 0x1au, "RemoteSensingBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    controlSequenceOfOperation("controlSequenceOfOperation", 0x1bu, "ControlSequenceOfOperationEnum", Type.Enum, false, NoOpDescriptor, true),
    systemMode("systemMode", 0x1cu, "SystemModeEnum", Type.Enum, false, NoOpDescriptor, true),
    thermostatRunningMode("thermostatRunningMode", 0x1eu, "ThermostatRunningModeEnum", Type.Enum, false, NoOpDescriptor, true),
    startOfWeek("startOfWeek", 0x20u, "StartOfWeekEnum", Type.Enum, false, NoOpDescriptor, true),
    numberOfWeeklyTransitions("numberOfWeeklyTransitions", 0x21u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfDailyTransitions("numberOfDailyTransitions", 0x22u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    temperatureSetpointHold("temperatureSetpointHold", 0x23u, "TemperatureSetpointHoldEnum", Type.Enum, false, NoOpDescriptor, true),
    temperatureSetpointHoldDuration("temperatureSetpointHoldDuration", 0x24u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    thermostatProgrammingOperationMode("thermostatProgrammingOperationMode", 0x25u, "ProgrammingOperationModeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * Shares the type name "RelayStateBitmap" with both RunningStateChange event fields and with
     * the matching key in the companion's bitmap adapter map.
     */
    thermostatRunningState("thermostatRunningState", 0x29u, "RelayStateBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    setpointChangeSource("setpointChangeSource", 0x30u, "SetpointChangeSourceEnum", Type.Enum, false, NoOpDescriptor, true),
    setpointChangeAmount("setpointChangeAmount", 0x31u, "Short", Type.Short, false, NoOpDescriptor, true),
    setpointChangeSourceTimestamp("setpointChangeSourceTimestamp", 0x32u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    occupiedSetback("occupiedSetback", 0x34u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    occupiedSetbackMin("occupiedSetbackMin", 0x35u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    occupiedSetbackMax("occupiedSetbackMax", 0x36u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    unoccupiedSetback("unoccupiedSetback", 0x37u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    unoccupiedSetbackMin("unoccupiedSetbackMin", 0x38u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    unoccupiedSetbackMax("unoccupiedSetbackMax", 0x39u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    emergencyHeatDelta("emergencyHeatDelta", 0x3au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    acType("acType", 0x40u, "AcTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    acCapacity("acCapacity", 0x41u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    acRefrigerantType("acRefrigerantType", 0x42u, "AcRefrigerantTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    acCompressorType("acCompressorType", 0x43u, "AcCompressorTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    acErrorCode("acErrorCode", 0x44u, "AcErrorCodeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    acLouverPosition("acLouverPosition", 0x45u, "AcLouverPositionEnum", Type.Enum, false, NoOpDescriptor, true),
    acCoilTemperature("acCoilTemperature", 0x46u, "Short", Type.Short, false, NoOpDescriptor, true),
    acCapacityformat("acCapacityformat", 0x47u, "AcCapacityFormatEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * presetTypes, scheduleTypes, presets, schedules and thermostatSuggestions set isList to true.
     * In each, typeName names the element struct type, not the list.
     */
    presetTypes("presetTypes", 0x48u, "PresetTypeStruct", Type.Struct, true, NoOpDescriptor, true),
    scheduleTypes("scheduleTypes", 0x49u, "ScheduleTypeStruct", Type.Struct, true, NoOpDescriptor, true),
    numberOfPresets("numberOfPresets", 0x4au, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfSchedules("numberOfSchedules", 0x4bu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfScheduleTransitions("numberOfScheduleTransitions", 0x4cu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    numberOfScheduleTransitionPerDay("numberOfScheduleTransitionPerDay", 0x4du, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * Preset and schedule handles are raw byte arrays. Both entries are nullable, so an absent
     * handle is a legal value.
     */
    activePresetHandle("activePresetHandle", 0x4eu, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    activeScheduleHandle("activeScheduleHandle", 0x4fu, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    presets("presets", 0x50u, "PresetStruct", Type.Struct, true, NoOpDescriptor, true),
    schedules("schedules", 0x51u, "ScheduleStruct", Type.Struct, true, NoOpDescriptor, true),
    setpointHoldExpiryTimestamp("setpointHoldExpiryTimestamp", 0x52u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    maxThermostatSuggestions("maxThermostatSuggestions", 0x53u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    thermostatSuggestions("thermostatSuggestions", 0x54u, "ThermostatSuggestionStruct", Type.Struct, true, NoOpDescriptor, true),
    /**
     * Uses the same struct type as thermostatSuggestions but holds a single value, so isList is
     * false.
     */
    currentThermostatSuggestion("currentThermostatSuggestion", 0x55u, "ThermostatSuggestionStruct", Type.Struct, false, NoOpDescriptor, true),
    thermostatSuggestionNotFollowingReason("thermostatSuggestionNotFollowingReason", 0x56u, "ThermostatSuggestionNotFollowingReasonBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * The global attributes from 0xfff8u upward are the only non-nullable entries. The three
     * command and attribute lists hold UInt ids.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" matches the last key of the bitmap adapter map in the companion.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ThermostatAttributeStructDescriptor()
    }
  }

  /**
   * Only one command is defined. Its commandName is capitalised while the Kotlin method is
   * atomicRequest, and 0xfeu is its tag.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    atomicRequest("AtomicRequest", 0xfeu);
  }

  /**
   * The constructor is passed as ::ActivePresetChangeEvent to MatterEventFactory in the companion,
   * so this parameter list fixes that reference's function type; reordering or retyping parameters
   * changes it. Delegation by data makes the ThermostatTrait.ActivePresetChange members on the
   * event read straight from the payload.
   */
  class ActivePresetChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.ActivePresetChange,
  ) : Event, ThermostatTrait.ActivePresetChange by data {
    /**
     * Computed once at construction from the payload type's id, so every ActivePresetChangeEvent
     * carries the same eventId whatever its eventName.
     */
    override val eventId: String = ThermostatTrait.ActivePresetChangeImpl.id.toString()

    /**
     * The raw Long is read as milliseconds since the epoch. 1_500L becomes an Instant 1.5 seconds
     * after it, and a negative value lands before it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the very object passed in as data rather than building a new struct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Inside a member function, timestamp names the Instant property, not the Long constructor
     * parameter, so the string shows the converted time.
     */
    override fun toString(): String = "ActivePresetChangeEvent($eventName, $timestamp, $data)"

    /**
     * Unlike Attribute, event fields take no descriptor argument. Both entries are nullable byte
     * arrays tagged 0x0u and 0x1u.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousPresetHandle("previousPresetHandle", 0x0u, "ByteArray", Type.ByteArray, false, true),
      currentPresetHandle("currentPresetHandle", 0x1u, "ByteArray", Type.ByteArray, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built by toDescriptorMap from every entry of this enum and keyed by UInt.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map reads as null, which the nullable cast accepts, so the
            // struct gets a null handle. A present value of another type throws
            // ClassCastException. Arguments are positional, previous before current.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.ActivePresetChangeImpl(fields[previousPresetHandle] as ByteArray?, fields[currentPresetHandle] as ByteArray?)
          }
      }
    }

    /**
     * Creates the factory under the name "ActivePresetChange", the same string the trait factory's
     * event map uses as this event's key.
     */
    companion object :
      EventFactory<ActivePresetChangeEvent>(
        MatterEventFactory(ThermostatTrait.ActivePresetChangeImpl.id, "ActivePresetChange", ThermostatTrait.ActivePresetChangeImpl.Adapter, ::ActivePresetChangeEvent)
      )
  }

  /**
   * Same shape as ActivePresetChangeEvent, wrapping a ThermostatTrait.ActiveScheduleChange payload
   * instead.
   */
  class ActiveScheduleChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.ActiveScheduleChange,
  ) : Event, ThermostatTrait.ActiveScheduleChange by data {
    override val eventId: String = ThermostatTrait.ActiveScheduleChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ActiveScheduleChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousScheduleHandle("previousScheduleHandle", 0x0u, "ByteArray", Type.ByteArray, false, true),
      currentScheduleHandle("currentScheduleHandle", 0x1u, "ByteArray", Type.ByteArray, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Missing handles become null through the nullable casts. previousScheduleHandle is
            // passed first and currentScheduleHandle second.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.ActiveScheduleChangeImpl(fields[previousScheduleHandle] as ByteArray?, fields[currentScheduleHandle] as ByteArray?)
          }
      }
    }

    companion object :
      EventFactory<ActiveScheduleChangeEvent>(
        MatterEventFactory(ThermostatTrait.ActiveScheduleChangeImpl.id, "ActiveScheduleChange", ThermostatTrait.ActiveScheduleChangeImpl.Adapter, ::ActiveScheduleChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.LocalTemperatureChange payload, the only event here with a single
   * field.
   */
  class LocalTemperatureChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.LocalTemperatureChange,
  ) : Event, ThermostatTrait.LocalTemperatureChange by data {
    override val eventId: String = ThermostatTrait.LocalTemperatureChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LocalTemperatureChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      currentLocalTemperature("currentLocalTemperature", 0x0u, "Short", Type.Short, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // An empty map yields a struct whose temperature is null. A boxed Int such as 2150
            // under this key fails the Short cast with ClassCastException, because an Integer is
            // not a Short.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.LocalTemperatureChangeImpl(fields[currentLocalTemperature] as Short?)
          }
      }
    }

    companion object :
      EventFactory<LocalTemperatureChangeEvent>(
        MatterEventFactory(ThermostatTrait.LocalTemperatureChangeImpl.id, "LocalTemperatureChange", ThermostatTrait.LocalTemperatureChangeImpl.Adapter, ::LocalTemperatureChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.OccupancyChange payload. Both fields use the same OccupancyBitmap type
   * as the occupancy attribute.
   */
  class OccupancyChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.OccupancyChange,
  ) : Event, ThermostatTrait.OccupancyChange by data {
    override val eventId: String = ThermostatTrait.OccupancyChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "OccupancyChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousOccupancy("previousOccupancy", 0x0u, "OccupancyBitmap", Type.Bitmap, false, true),
      currentOccupancy("currentOccupancy", 0x1u, "OccupancyBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The map must already hold decoded ThermostatTrait.OccupancyBitmap values, since a
            // raw number under either key fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.OccupancyChangeImpl(fields[previousOccupancy] as ThermostatTrait.OccupancyBitmap?, fields[currentOccupancy] as ThermostatTrait.OccupancyBitmap?)
          }
      }
    }

    companion object :
      EventFactory<OccupancyChangeEvent>(
        MatterEventFactory(ThermostatTrait.OccupancyChangeImpl.id, "OccupancyChange", ThermostatTrait.OccupancyChangeImpl.Adapter, ::OccupancyChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.RunningModeChange payload whose fields share the
   * ThermostatRunningModeEnum type with the thermostatRunningMode attribute.
   */
  class RunningModeChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.RunningModeChange,
  ) : Event, ThermostatTrait.RunningModeChange by data {
    override val eventId: String = ThermostatTrait.RunningModeChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "RunningModeChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousRunningMode("previousRunningMode", 0x0u, "ThermostatRunningModeEnum", Type.Enum, false, true),
      currentRunningMode("currentRunningMode", 0x1u, "ThermostatRunningModeEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Both values must already be ThermostatTrait.ThermostatRunningModeEnum instances or
            // null; previousRunningMode is passed first.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.RunningModeChangeImpl(fields[previousRunningMode] as ThermostatTrait.ThermostatRunningModeEnum?, fields[currentRunningMode] as ThermostatTrait.ThermostatRunningModeEnum?)
          }
      }
    }

    companion object :
      EventFactory<RunningModeChangeEvent>(
        MatterEventFactory(ThermostatTrait.RunningModeChangeImpl.id, "RunningModeChange", ThermostatTrait.RunningModeChangeImpl.Adapter, ::RunningModeChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.RunningStateChange payload of two RelayStateBitmap values.
   */
  class RunningStateChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.RunningStateChange,
  ) : Event, ThermostatTrait.RunningStateChange by data {
    override val eventId: String = ThermostatTrait.RunningStateChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "RunningStateChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousRunningState("previousRunningState", 0x0u, "RelayStateBitmap", Type.Bitmap, false, true),
      currentRunningState("currentRunningState", 0x1u, "RelayStateBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Positional construction, previous state first; absent keys produce null states.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.RunningStateChangeImpl(fields[previousRunningState] as ThermostatTrait.RelayStateBitmap?, fields[currentRunningState] as ThermostatTrait.RelayStateBitmap?)
          }
      }
    }

    companion object :
      EventFactory<RunningStateChangeEvent>(
        MatterEventFactory(ThermostatTrait.RunningStateChangeImpl.id, "RunningStateChange", ThermostatTrait.RunningStateChangeImpl.Adapter, ::RunningStateChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.SetpointChange payload, the only event here with four fields.
   */
  class SetpointChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.SetpointChange,
  ) : Event, ThermostatTrait.SetpointChange by data {
    override val eventId: String = ThermostatTrait.SetpointChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SetpointChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * These entries reuse two Attribute names, systemMode and occupancy, but belong to this
       * event's own enum. Their tags are 0x0u and 0x1u, not the attribute tags 0x1cu and 0x2u.
       */
      systemMode("systemMode", 0x0u, "SystemModeEnum", Type.Enum, false, true),
      occupancy("occupancy", 0x1u, "OccupancyBitmap", Type.Bitmap, false, true),
      previousSetpoint("previousSetpoint", 0x2u, "Short", Type.Short, false, true),
      currentSetpoint("currentSetpoint", 0x3u, "Short", Type.Short, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Arguments are positional in the order systemMode, occupancy, previousSetpoint,
            // currentSetpoint. Swapping the two Short casts would still compile but exchange
            // previous and current.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.SetpointChangeImpl(fields[systemMode] as ThermostatTrait.SystemModeEnum?, fields[occupancy] as ThermostatTrait.OccupancyBitmap?, fields[previousSetpoint] as Short?, fields[currentSetpoint] as Short?)
          }
      }
    }

    companion object :
      EventFactory<SetpointChangeEvent>(
        MatterEventFactory(ThermostatTrait.SetpointChangeImpl.id, "SetpointChange", ThermostatTrait.SetpointChangeImpl.Adapter, ::SetpointChangeEvent)
      )
  }

  /**
   * Wraps a ThermostatTrait.SystemModeChange payload whose fields share the SystemModeEnum type
   * with the systemMode attribute.
   */
  class SystemModeChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThermostatTrait.SystemModeChange,
  ) : Event, ThermostatTrait.SystemModeChange by data {
    override val eventId: String = ThermostatTrait.SystemModeChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SystemModeChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousSystemMode("previousSystemMode", 0x0u, "SystemModeEnum", Type.Enum, false, true),
      currentSystemMode("currentSystemMode", 0x1u, "SystemModeEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Previous mode first, current second; each must be a ThermostatTrait.SystemModeEnum
            // or absent.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThermostatTrait.SystemModeChangeImpl(fields[previousSystemMode] as ThermostatTrait.SystemModeEnum?, fields[currentSystemMode] as ThermostatTrait.SystemModeEnum?)
          }
      }
    }

    companion object :
      EventFactory<SystemModeChangeEvent>(
        MatterEventFactory(ThermostatTrait.SystemModeChangeImpl.id, "SystemModeChange", ThermostatTrait.SystemModeChangeImpl.Adapter, ::SystemModeChangeEvent)
      )
  }

  /**
   * Feeds MatterTraitFactory, in order: the cluster id, the attribute adapter, the attribute
   * entries, enum adapters keyed by type name, bitmap adapters keyed by type name (including
   * "Feature"), the ThermostatImpl constructor, the event factories keyed by event name and a
   * final empty map. Some keys, such as AtomicRequestTypeEnum, PresetScenarioEnum and
   * ScheduleDayOfWeekBitmap, appear as no Attribute typeName here. The eight event keys equal the
   * names given to each MatterEventFactory.
   */
  companion object :
    TraitFactory<Thermostat>(
      MatterTraitFactory(
        ThermostatTrait.id,
        ThermostatTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AcCapacityFormatEnum" to ThermostatTrait.AcCapacityFormatEnum.adapter, "AcCompressorTypeEnum" to ThermostatTrait.AcCompressorTypeEnum.adapter, "AcLouverPositionEnum" to ThermostatTrait.AcLouverPositionEnum.adapter, "AcRefrigerantTypeEnum" to ThermostatTrait.AcRefrigerantTypeEnum.adapter, "AcTypeEnum" to ThermostatTrait.AcTypeEnum.adapter, "AtomicRequestTypeEnum" to ThermostatTrait.AtomicRequestTypeEnum.adapter, "ControlSequenceOfOperationEnum" to ThermostatTrait.ControlSequenceOfOperationEnum.adapter, "PresetScenarioEnum" to ThermostatTrait.PresetScenarioEnum.adapter, "SetpointChangeSourceEnum" to ThermostatTrait.SetpointChangeSourceEnum.adapter, "StartOfWeekEnum" to ThermostatTrait.StartOfWeekEnum.adapter, "SystemModeEnum" to ThermostatTrait.SystemModeEnum.adapter, "TemperatureSetpointHoldEnum" to ThermostatTrait.TemperatureSetpointHoldEnum.adapter, "ThermostatRunningModeEnum" to ThermostatTrait.ThermostatRunningModeEnum.adapter),
        mapOf("AcErrorCodeBitmap" to ThermostatTrait.AcErrorCodeBitmap.adapter, "HvacSystemTypeBitmap" to ThermostatTrait.HvacSystemTypeBitmap.adapter, "OccupancyBitmap" to ThermostatTrait.OccupancyBitmap.adapter, "PresetTypeFeaturesBitmap" to ThermostatTrait.PresetTypeFeaturesBitmap.adapter, "ProgrammingOperationModeBitmap" to ThermostatTrait.ProgrammingOperationModeBitmap.adapter, "RelayStateBitmap" to ThermostatTrait.RelayStateBitmap.adapter, "RemoteSensingBitmap" to ThermostatTrait.RemoteSensingBitmap.adapter, "ScheduleDayOfWeekBitmap" to ThermostatTrait.ScheduleDayOfWeekBitmap.adapter, "ScheduleTypeFeaturesBitmap" to ThermostatTrait.ScheduleTypeFeaturesBitmap.adapter, "ThermostatSuggestionNotFollowingReasonBitmap" to ThermostatTrait.ThermostatSuggestionNotFollowingReasonBitmap.adapter, "Feature" to ThermostatTrait.Feature.adapter),
        ::ThermostatImpl,
        mapOf("ActivePresetChange" to ActivePresetChangeEvent, "ActiveScheduleChange" to ActiveScheduleChangeEvent, "LocalTemperatureChange" to LocalTemperatureChangeEvent, "OccupancyChange" to OccupancyChangeEvent, "RunningModeChange" to RunningModeChangeEvent, "RunningStateChange" to RunningStateChangeEvent, "SetpointChange" to SetpointChangeEvent, "SystemModeChange" to SystemModeChangeEvent),
        emptyMap(),
      )
    ) {
    // Linear scan of the attribute entries only: 0x1cu yields systemMode, and an unlisted tag such
    // as 0xfffau yields null. Event field tags are not searched, so 0x3u returns
    // absMinHeatSetpointLimit, not currentSetpoint.
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    // Exact, case-sensitive match on fieldName. "acCapacityformat" finds its entry, but
    // "acCapacityFormat" returns null.
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Thermostat"
  }
}
