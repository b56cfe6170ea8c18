/*
 * Declares the ExtendedThermostat trait surface: command methods, support checks, the attribute
 * and command tag tables, seven event wrappers and the factory that assembles them. The
 * companion's MatterTraitFactory ties together the cluster id, the Attributes adapter, the
 * attribute entries, enum and bitmap adapters keyed by type name, ExtendedThermostatImpl's
 * constructor and the event factories. Each event class wraps a decoded payload struct, delegates
 * its fields to it and turns the raw millisecond timestamp into an Instant. The Attribute and
 * Command tags are what ExtendedThermostatImpl looks up in the device's attributeList and
 * acceptedCommandList.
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

/** The Google trait ExtendedThermostat: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedThermostat : MatterTrait, ExtendedThermostatTrait.Attributes, ExtendedThermostatCommands {
  /**
   * Suspends until the command has been sent; the Batchable variant below returns a
   * BatchableCommand carrying the same request instead.
   */
  override suspend fun associateSensor(sensorId: String): Unit

  /**
   * Builds the same AssociateSensor request as the suspend form, but wraps it for grouped sending.
   */
  override fun associateSensorBatchable(sensorId: String): BatchableCommand<Unit>

  /**
   * Counterpart of associateSensor, with command tag 0x1u instead of 0x0u.
   */
  override suspend fun disassociateSensor(sensorId: String): Unit

  /**
   * Batchable form of disassociateSensor, built from the same request.
   */
  override fun disassociateSensorBatchable(sensorId: String): BatchableCommand<Unit>

  /**
   * Takes several sensor ids in one call; ExtendedThermostatImpl passes the list into the request
   * as given, including an empty list.
   */
  override suspend fun selectSensor(sensorIds: List<String>): Unit

  /**
   * Batchable form of selectSensor, with the same list semantics.
   */
  override fun selectSensorBatchable(sensorIds: List<String>): BatchableCommand<Unit>

  /**
   * Every instance returns the same companion, so factory-level lookups never depend on which
   * instance is asked.
   */
  override val factory: TraitFactory<ExtendedThermostat>
    get() = Companion

  /**
   * In ExtendedThermostatImpl, true when the attribute's tag appears in the attributeList of the
   * snapshot.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Checked by tag against acceptedCommandList. With [0x0u, 0x2u] there, selectSensor (0x2u) is
   * supported and cancelEco (0x3u) is not.
   */
  fun supports(command: Command): Boolean

  /**
   * Field table for the five attributes. tag is the wire id, typeName the Kotlin type name, isList
   * marks the three list-valued entries, and isNullable is false for every entry.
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
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * Its typeName "Feature" is the same string under which the companion registers
     * ExtendedThermostatTrait.Feature.adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built by toDescriptorMap from all five entries.
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Casts each value without checking. A missing or wrongly typed entry throws here rather
          // than falling back to a default, and the element types of the lists are not verified.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ExtendedThermostatTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as ExtendedThermostatTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * Command names and wire tags, 0x0u to 0x8u in declaration order; supports(command) looks for
   * the tag in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    associateSensor("AssociateSensor", 0x0u),
    disassociateSensor("DisassociateSensor", 0x1u),
    selectSensor("SelectSensor", 0x2u),
    cancelEco("CancelEco", 0x3u),
    getEnhancedWeeklySchedule("GetEnhancedWeeklySchedule", 0x4u),
    listCompatibleSensors("ListCompatibleSensors", 0x5u),
    notifySensorStateChange("NotifySensorStateChange", 0x6u),
    setEnhancedWeeklySchedule("SetEnhancedWeeklySchedule", 0x7u),
    setTemperatureAndMode("SetTemperatureAndMode", 0x8u);
  }

  /**
   * Wraps a decoded EcoModeChange payload as an Event. Its fields are reached by delegation to
   * data, and payload returns that same object.
   */
  class EcoModeChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.EcoModeChange,
  ) : Event, ExtendedThermostatTrait.EcoModeChange by data {
    /**
     * Taken from the payload Impl's scoped event id, so every EcoModeChangeEvent shares one
     * eventId.
     */
    override val eventId: String = ExtendedThermostatTrait.EcoModeChangeImpl.id.toString()

    /**
     * The raw value counts milliseconds since the Unix epoch; for example, 1500 becomes an Instant
     * 1.5 seconds past it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant rather than the raw milliseconds.
     */
    override fun toString(): String = "EcoModeChangeEvent($eventName, $timestamp, $data)"

    /**
     * Declares no entries, so the descriptor below has an empty field map.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores fields and returns a fresh EcoModeChangeImpl, since no fields are described.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.EcoModeChangeImpl()
          }
      }
    }

    /**
     * Defines the decode path: MatterEventFactory reads with EcoModeChangeImpl.Adapter and builds
     * the event through this class's constructor reference. The trait factory registers it under
     * "EcoModeChange".
     */
    companion object :
      EventFactory<EcoModeChangeEvent>(
        MatterEventFactory(ExtendedThermostatTrait.EcoModeChangeImpl.id, "EcoModeChange", ExtendedThermostatTrait.EcoModeChangeImpl.Adapter, ::EcoModeChangeEvent)
      )
  }

  /**
   * Same shape as EcoModeChangeEvent, over an EnergySuggestionStatusUpdate payload whose fields
   * are delegated to data.
   */
  class EnergySuggestionStatusUpdateEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.EnergySuggestionStatusUpdate,
  ) : Event, ExtendedThermostatTrait.EnergySuggestionStatusUpdate by data {
    /**
     * Fixed per class, taken from EnergySuggestionStatusUpdateImpl.id.
     */
    override val eventId: String = ExtendedThermostatTrait.EnergySuggestionStatusUpdateImpl.id.toString()

    /**
     * Converts epoch milliseconds to an Instant, as in EcoModeChangeEvent.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EnergySuggestionStatusUpdateEvent($eventName, $timestamp, $data)"

    /**
     * No entries, so toStruct below ignores its input and returns an empty Impl.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.EnergySuggestionStatusUpdateImpl()
          }
      }
    }

    /**
     * Registered in the trait factory's event map under "EnergySuggestionStatusUpdate".
     */
    companion object :
      EventFactory<EnergySuggestionStatusUpdateEvent>(
        MatterEventFactory(ExtendedThermostatTrait.EnergySuggestionStatusUpdateImpl.id, "EnergySuggestionStatusUpdate", ExtendedThermostatTrait.EnergySuggestionStatusUpdateImpl.Adapter, ::EnergySuggestionStatusUpdateEvent)
      )
  }

  /**
   * Event wrapper for HvacStateChange payloads, delegating their fields to data.
   */
  class HvacStateChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.HvacStateChange,
  ) : Event, ExtendedThermostatTrait.HvacStateChange by data {
    /**
     * Shared by all HvacStateChangeEvent instances, taken from HvacStateChangeImpl.id.
     */
    override val eventId: String = ExtendedThermostatTrait.HvacStateChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "HvacStateChangeEvent($eventName, $timestamp, $data)"

    /**
     * Empty field table, so the descriptor's map is empty.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.HvacStateChangeImpl()
          }
      }
    }

    /**
     * Decodes with HvacStateChangeImpl.Adapter; the trait factory registers it under
     * "HvacStateChange".
     */
    companion object :
      EventFactory<HvacStateChangeEvent>(
        MatterEventFactory(ExtendedThermostatTrait.HvacStateChangeImpl.id, "HvacStateChange", ExtendedThermostatTrait.HvacStateChangeImpl.Adapter, ::HvacStateChangeEvent)
      )
  }

  /**
   * Event wrapper for SafetyTemp payloads, following the same delegation pattern.
   */
  class SafetyTempEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.SafetyTemp,
  ) : Event, ExtendedThermostatTrait.SafetyTemp by data {
    /**
     * Constant across instances, taken from SafetyTempImpl.id.
     */
    override val eventId: String = ExtendedThermostatTrait.SafetyTempImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SafetyTempEvent($eventName, $timestamp, $data)"

    /**
     * No declared fields; toStruct below always returns a new SafetyTempImpl.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.SafetyTempImpl()
          }
      }
    }

    /**
     * Decodes with SafetyTempImpl.Adapter; the trait factory registers it under "SafetyTemp".
     */
    companion object :
      EventFactory<SafetyTempEvent>(
        MatterEventFactory(ExtendedThermostatTrait.SafetyTempImpl.id, "SafetyTemp", ExtendedThermostatTrait.SafetyTempImpl.Adapter, ::SafetyTempEvent)
      )
  }

  /**
   * Event wrapper for SensorSelectionChange payloads.
   */
  class SensorSelectionChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.SensorSelectionChange,
  ) : Event, ExtendedThermostatTrait.SensorSelectionChange by data {
    /**
     * Taken from SensorSelectionChangeImpl.id and identical for every instance.
     */
    override val eventId: String = ExtendedThermostatTrait.SensorSelectionChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SensorSelectionChangeEvent($eventName, $timestamp, $data)"

    /**
     * Empty, so the descriptor exposes no fields.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.SensorSelectionChangeImpl()
          }
      }
    }

    /**
     * Decodes with SensorSelectionChangeImpl.Adapter; the trait factory registers it under
     * "SensorSelectionChange".
     */
    companion object :
      EventFactory<SensorSelectionChangeEvent>(
        MatterEventFactory(ExtendedThermostatTrait.SensorSelectionChangeImpl.id, "SensorSelectionChange", ExtendedThermostatTrait.SensorSelectionChangeImpl.Adapter, ::SensorSelectionChangeEvent)
      )
  }

  /**
   * Event wrapper for SetPointChange payloads.
   */
  class SetPointChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.SetPointChange,
  ) : Event, ExtendedThermostatTrait.SetPointChange by data {
    /**
     * Taken from SetPointChangeImpl.id.
     */
    override val eventId: String = ExtendedThermostatTrait.SetPointChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SetPointChangeEvent($eventName, $timestamp, $data)"

    /**
     * No entries; toStruct below returns a new SetPointChangeImpl regardless of its input.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.SetPointChangeImpl()
          }
      }
    }

    /**
     * Decodes with SetPointChangeImpl.Adapter; the trait factory registers it under
     * "SetPointChange".
     */
    companion object :
      EventFactory<SetPointChangeEvent>(
        MatterEventFactory(ExtendedThermostatTrait.SetPointChangeImpl.id, "SetPointChange", ExtendedThermostatTrait.SetPointChangeImpl.Adapter, ::SetPointChangeEvent)
      )
  }

  /**
   * Event wrapper for SystemModeChange payloads.
   */
  class SystemModeChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedThermostatTrait.SystemModeChange,
  ) : Event, ExtendedThermostatTrait.SystemModeChange by data {
    /**
     * Taken from SystemModeChangeImpl.id.
     */
    override val eventId: String = ExtendedThermostatTrait.SystemModeChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SystemModeChangeEvent($eventName, $timestamp, $data)"

    /**
     * No entries, so the descriptor's field map is empty.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedThermostatTrait.SystemModeChangeImpl()
          }
      }
    }

    /**
     * Decodes with SystemModeChangeImpl.Adapter; the trait factory registers it under
     * "SystemModeChange".
     */
    companion object :
      EventFactory<SystemModeChangeEvent>(
        MatterEventFactory(ExtendedThermostatTrait.SystemModeChangeImpl.id, "SystemModeChange", ExtendedThermostatTrait.SystemModeChangeImpl.Adapter, ::SystemModeChangeEvent)
      )
  }

  /**
   * Assembles the trait factory. Enum adapters are keyed by type name (AlarmType, HvacActorMethod,
   * SelectableThermostatMode, SensorType), bitmap adapters likewise (DayOfWeek, Feature), and the
   * seven event factories by event name. ::ExtendedThermostatImpl turns metadata, a client and a
   * decoded Attributes snapshot into a trait instance.
   */
  companion object :
    TraitFactory<ExtendedThermostat>(
      MatterTraitFactory(
        ExtendedThermostatTrait.id,
        ExtendedThermostatTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AlarmType" to ExtendedThermostatTrait.AlarmType.adapter, "HvacActorMethod" to ExtendedThermostatTrait.HvacActorMethod.adapter, "SelectableThermostatMode" to ExtendedThermostatTrait.SelectableThermostatMode.adapter, "SensorType" to ExtendedThermostatTrait.SensorType.adapter),
        mapOf("DayOfWeek" to ExtendedThermostatTrait.DayOfWeek.adapter, "Feature" to ExtendedThermostatTrait.Feature.adapter),
        ::ExtendedThermostatImpl,
        mapOf("EcoModeChange" to EcoModeChangeEvent, "EnergySuggestionStatusUpdate" to EnergySuggestionStatusUpdateEvent, "HvacStateChange" to HvacStateChangeEvent, "SafetyTemp" to SafetyTempEvent, "SensorSelectionChange" to SensorSelectionChangeEvent, "SetPointChange" to SetPointChangeEvent, "SystemModeChange" to SystemModeChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the five entries in order. 0xfffcu gives featureMap, and an unknown tag gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively: "featureMap" is found, while "FeatureMap"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedThermostat"
  }
}
