/*
 * Models the PumpConfigurationAndControl cluster as a typed trait with attributes, seventeen
 * events and a factory that ties them together. Attribute lists cluster-specific entries, all
 * nullable, then five global ones, none nullable, each with tag and type name. Each event class
 * wraps a decoded payload with name, importance, sequence number and a millisecond timestamp, and
 * its companion builds it through a MatterEventFactory. The trait companion hands the attribute
 * entries, the enum and bitmap adapters keyed by type name, the implementation constructor and the
 * name-to-event map to MatterTraitFactory. It also serves lookups by tag or name.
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

/** The Matter cluster PumpConfigurationAndControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PumpConfigurationAndControl : MatterTrait, PumpConfigurationAndControlTrait.Attributes, Updatable<PumpConfigurationAndControl, PumpConfigurationAndControlTrait.MutableAttributes> {
  /**
   * Returns the companion object itself, so every instance hands out the one factory that holds
   * the attribute list and event map below.
   */
  override val factory: TraitFactory<PumpConfigurationAndControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Tags are not contiguous: 0x0 to 0xc, then 0x10 to 0x17, then 0x20 and 0x21. So
     * getAttributeById(0xdu) returns null, while 0x10u returns pumpStatus.
     */
    maxPressure("maxPressure", 0x0u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxSpeed("maxSpeed", 0x1u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxFlow("maxFlow", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    minConstPressure("minConstPressure", 0x3u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxConstPressure("maxConstPressure", 0x4u, "Short", Type.Short, false, NoOpDescriptor, true),
    minCompPressure("minCompPressure", 0x5u, "Short", Type.Short, false, NoOpDescriptor, true),
    maxCompPressure("maxCompPressure", 0x6u, "Short", Type.Short, false, NoOpDescriptor, true),
    minConstSpeed("minConstSpeed", 0x7u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxConstSpeed("maxConstSpeed", 0x8u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    minConstFlow("minConstFlow", 0x9u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxConstFlow("maxConstFlow", 0xau, "UShort", Type.UShort, false, NoOpDescriptor, true),
    minConstTemp("minConstTemp", 0xbu, "Short", Type.Short, false, NoOpDescriptor, true),
    maxConstTemp("maxConstTemp", 0xcu, "Short", Type.Short, false, NoOpDescriptor, true),
    /**
     * pumpStatus is typed by the name PumpStatusBitmap with Type.Bitmap; that same string is a key
     * in the companion's bitmap adapter map.
     */
    pumpStatus("pumpStatus", 0x10u, "PumpStatusBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * effectiveOperationMode and operationMode both carry the typeName OperationModeEnum, and the
     * two control-mode entries both carry ControlModeEnum. Each pair therefore names the same key
     * in the companion's enum adapter map.
     */
    effectiveOperationMode("effectiveOperationMode", 0x11u, "OperationModeEnum", Type.Enum, false, NoOpDescriptor, true),
    effectiveControlMode("effectiveControlMode", 0x12u, "ControlModeEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * capacity is signed like the pressure and temperature entries, while speed and the flow
     * entries are UShort.
     */
    capacity("capacity", 0x13u, "Short", Type.Short, false, NoOpDescriptor, true),
    speed("speed", 0x14u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * lifetimeRunningHours, power and lifetimeEnergyConsumed are the only cluster-specific UInt
     * entries.
     */
    lifetimeRunningHours("lifetimeRunningHours", 0x15u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    power("power", 0x16u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    lifetimeEnergyConsumed("lifetimeEnergyConsumed", 0x17u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    /**
     * operationMode and controlMode sit at 0x20 and 0x21, apart from the effective pair at 0x11
     * and 0x12 that carry the same type names.
     */
    operationMode("operationMode", 0x20u, "OperationModeEnum", Type.Enum, false, NoOpDescriptor, true),
    controlMode("controlMode", 0x21u, "ControlModeEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * From here on the entries are the global attributes: the first three are lists, and all five
     * are non-nullable, unlike every entry above.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Created once when the Attribute companion is initialized; each access returns that same
       * instance.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PumpConfigurationAndControlStructDescriptor()
    }
  }


  /**
   * Pairs one decoded AirDetection payload with its event metadata. Because of the by data clause,
   * every AirDetection member is forwarded to data, so callers can read the event as the payload
   * itself.
   */
  class AirDetectionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.AirDetection,
  ) : Event, PumpConfigurationAndControlTrait.AirDetection by data {
    /**
     * Comes from the payload Impl's id through toString, so it is fixed per event class and is the
     * same for every AirDetection occurrence.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.AirDetectionImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds. Instant.ofEpochMilli turns 1500 into an Instant
     * 1.5 seconds after the epoch, and a negative value into one before it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the same data object, not a copy. The assignment compiles only because the
     * AirDetection type is itself a ClusterStruct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * In a member function the constructor parameter is out of scope, so $timestamp here reads the
     * Instant property. The text shows an ISO-8601 instant rather than raw milliseconds.
     */
    override fun toString(): String = "AirDetectionEvent($eventName, $timestamp, $data)"

    /**
     * No constants are declared, so entries is empty and the descriptor below gets an empty field
     * map.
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

            // The fields argument is ignored, and the result is a fresh AirDetectionImpl built
            // with no arguments, in line with the empty field list.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.AirDetectionImpl()
          }
      }
    }

    /**
     * The name "AirDetection" equals this class's key in the trait companion's event map. The
     * constructor reference gives the factory a way to build events in the parameter order
     * declared above.
     */
    companion object :
      EventFactory<AirDetectionEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.AirDetectionImpl.id, "AirDetection", PumpConfigurationAndControlTrait.AirDetectionImpl.Adapter, ::AirDetectionEvent)
      )
  }

  /**
   * Same shape as the other event classes: metadata from the constructor, and all DryRunning
   * members forwarded to data.
   */
  class DryRunningEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.DryRunning,
  ) : Event, PumpConfigurationAndControlTrait.DryRunning by data {
    /**
     * Taken from DryRunningImpl.id, so it identifies the event type rather than one occurrence.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.DryRunningImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Uses the Instant property, so a timestamp of 0 prints as the epoch instant, not as 0.
     */
    override fun toString(): String = "DryRunningEvent($eventName, $timestamp, $data)"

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

            // With no EventFields entries, any map passed in is dropped and an empty
            // DryRunningImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.DryRunningImpl()
          }
      }
    }

    /**
     * Registered under "DryRunning", the same string the trait companion uses as this event's key.
     */
    companion object :
      EventFactory<DryRunningEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.DryRunningImpl.id, "DryRunning", PumpConfigurationAndControlTrait.DryRunningImpl.Adapter, ::DryRunningEvent)
      )
  }

  /**
   * Exposes the ElectronicFatalFailure payload directly through delegation to data, plus name,
   * importance and number.
   */
  class ElectronicFatalFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.ElectronicFatalFailure,
  ) : Event, PumpConfigurationAndControlTrait.ElectronicFatalFailure by data {
    override val eventId: String = PumpConfigurationAndControlTrait.ElectronicFatalFailureImpl.id.toString()

    /**
     * The millisecond count is converted once at construction; later reads return the stored
     * Instant.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ElectronicFatalFailureEvent($eventName, $timestamp, $data)"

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

            // Returns a new ElectronicFatalFailureImpl each call, whatever fields contains,
            // because the field list is empty.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.ElectronicFatalFailureImpl()
          }
      }
    }

    /**
     * The id, name and Adapter all come from ElectronicFatalFailureImpl, so event identity and
     * decoding stay with the payload type.
     */
    companion object :
      EventFactory<ElectronicFatalFailureEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.ElectronicFatalFailureImpl.id, "ElectronicFatalFailure", PumpConfigurationAndControlTrait.ElectronicFatalFailureImpl.Adapter, ::ElectronicFatalFailureEvent)
      )
  }

  /**
   * Wraps an ElectronicNonFatalFailure payload; the interface's members are answered by data
   * through the by clause.
   */
  class ElectronicNonFatalFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.ElectronicNonFatalFailure,
  ) : Event, PumpConfigurationAndControlTrait.ElectronicNonFatalFailure by data {
    /**
     * Computed eagerly once per instance from ElectronicNonFatalFailureImpl.id.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.ElectronicNonFatalFailureImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the event name, the converted Instant and the payload's own toString.
     */
    override fun toString(): String = "ElectronicNonFatalFailureEvent($eventName, $timestamp, $data)"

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

            // Ignores its input map and returns an ElectronicNonFatalFailureImpl constructed with
            // no arguments.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.ElectronicNonFatalFailureImpl()
          }
      }
    }

    /**
     * "ElectronicNonFatalFailure" matches the key this factory is stored under in the trait
     * companion.
     */
    companion object :
      EventFactory<ElectronicNonFatalFailureEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.ElectronicNonFatalFailureImpl.id, "ElectronicNonFatalFailure", PumpConfigurationAndControlTrait.ElectronicNonFatalFailureImpl.Adapter, ::ElectronicNonFatalFailureEvent)
      )
  }

  /**
   * Carries an ElectronicTemperatureHigh payload and forwards all of that interface's members to
   * data.
   */
  class ElectronicTemperatureHighEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.ElectronicTemperatureHigh,
  ) : Event, PumpConfigurationAndControlTrait.ElectronicTemperatureHigh by data {
    override val eventId: String = PumpConfigurationAndControlTrait.ElectronicTemperatureHighImpl.id.toString()

    /**
     * Epoch milliseconds become an Instant; 60000 gives one minute after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ElectronicTemperatureHighEvent($eventName, $timestamp, $data)"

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

            // With no fields declared, the result is always a fresh ElectronicTemperatureHighImpl
            // with no arguments.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.ElectronicTemperatureHighImpl()
          }
      }
    }

    /**
     * The constructor reference must accept the five parameters in the order declared above.
     */
    companion object :
      EventFactory<ElectronicTemperatureHighEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.ElectronicTemperatureHighImpl.id, "ElectronicTemperatureHigh", PumpConfigurationAndControlTrait.ElectronicTemperatureHighImpl.Adapter, ::ElectronicTemperatureHighEvent)
      )
  }

  /**
   * Holds a GeneralFault payload; delegation lets the event be used wherever a GeneralFault is
   * expected.
   */
  class GeneralFaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.GeneralFault,
  ) : Event, PumpConfigurationAndControlTrait.GeneralFault by data {
    /**
     * Derived from GeneralFaultImpl.id, so every GeneralFaultEvent reports the same id string.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.GeneralFaultImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns data unchanged, so the payload and the event share one object.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GeneralFaultEvent($eventName, $timestamp, $data)"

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

            // Returns a new GeneralFaultImpl and reads nothing from fields.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.GeneralFaultImpl()
          }
      }
    }

    /**
     * Keyed "GeneralFault" here and in the trait companion's event map.
     */
    companion object :
      EventFactory<GeneralFaultEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.GeneralFaultImpl.id, "GeneralFault", PumpConfigurationAndControlTrait.GeneralFaultImpl.Adapter, ::GeneralFaultEvent)
      )
  }

  /**
   * Wraps a Leakage payload with the shared event metadata, delegating Leakage members to data.
   */
  class LeakageEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.Leakage,
  ) : Event, PumpConfigurationAndControlTrait.Leakage by data {
    override val eventId: String = PumpConfigurationAndControlTrait.LeakageImpl.id.toString()

    /**
     * Stores the converted Instant; the raw Long parameter is not kept as a property.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LeakageEvent($eventName, $timestamp, $data)"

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

            // Builds an empty LeakageImpl, since EventFields lists no fields to fill.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.LeakageImpl()
          }
      }
    }

    /**
     * Name, id and adapter all come from LeakageImpl, and the constructor reference builds
     * LeakageEvent.
     */
    companion object :
      EventFactory<LeakageEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.LeakageImpl.id, "Leakage", PumpConfigurationAndControlTrait.LeakageImpl.Adapter, ::LeakageEvent)
      )
  }

  /**
   * Carries a MotorTemperatureHigh payload; its members are answered by data.
   */
  class MotorTemperatureHighEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.MotorTemperatureHigh,
  ) : Event, PumpConfigurationAndControlTrait.MotorTemperatureHigh by data {
    /**
     * The id string is fixed per event class, taken from MotorTemperatureHighImpl.id.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.MotorTemperatureHighImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Shows the Instant property, not the raw Long passed to the constructor.
     */
    override fun toString(): String = "MotorTemperatureHighEvent($eventName, $timestamp, $data)"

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

            // Drops the fields map and returns a new MotorTemperatureHighImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.MotorTemperatureHighImpl()
          }
      }
    }

    /**
     * Registered as "MotorTemperatureHigh", the string also used as its key in the trait
     * companion.
     */
    companion object :
      EventFactory<MotorTemperatureHighEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.MotorTemperatureHighImpl.id, "MotorTemperatureHigh", PumpConfigurationAndControlTrait.MotorTemperatureHighImpl.Adapter, ::MotorTemperatureHighEvent)
      )
  }

  /**
   * Wraps a PowerMissingPhase payload and forwards that interface's members to data.
   */
  class PowerMissingPhaseEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.PowerMissingPhase,
  ) : Event, PumpConfigurationAndControlTrait.PowerMissingPhase by data {
    override val eventId: String = PumpConfigurationAndControlTrait.PowerMissingPhaseImpl.id.toString()

    /**
     * Millisecond input; 86400000 becomes exactly one day after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PowerMissingPhaseEvent($eventName, $timestamp, $data)"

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

            // Returns an argument-less PowerMissingPhaseImpl because no event fields are declared.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.PowerMissingPhaseImpl()
          }
      }
    }

    /**
     * Its factory's name, id and adapter all come from PowerMissingPhaseImpl.
     */
    companion object :
      EventFactory<PowerMissingPhaseEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.PowerMissingPhaseImpl.id, "PowerMissingPhase", PumpConfigurationAndControlTrait.PowerMissingPhaseImpl.Adapter, ::PowerMissingPhaseEvent)
      )
  }

  /**
   * Carries a PumpBlocked payload with the shared event metadata, delegating PumpBlocked members
   * to data.
   */
  class PumpBlockedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.PumpBlocked,
  ) : Event, PumpConfigurationAndControlTrait.PumpBlocked by data {
    /**
     * Same id for every PumpBlockedEvent, taken from PumpBlockedImpl.id.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.PumpBlockedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PumpBlockedEvent($eventName, $timestamp, $data)"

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

            // Yields a new PumpBlockedImpl and never reads its fields argument.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.PumpBlockedImpl()
          }
      }
    }

    /**
     * Keyed "PumpBlocked" here and in the trait companion's map.
     */
    companion object :
      EventFactory<PumpBlockedEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.PumpBlockedImpl.id, "PumpBlocked", PumpConfigurationAndControlTrait.PumpBlockedImpl.Adapter, ::PumpBlockedEvent)
      )
  }

  /**
   * Wraps a PumpMotorFatalFailure payload; all its members are forwarded to data.
   */
  class PumpMotorFatalFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.PumpMotorFatalFailure,
  ) : Event, PumpConfigurationAndControlTrait.PumpMotorFatalFailure by data {
    override val eventId: String = PumpConfigurationAndControlTrait.PumpMotorFatalFailureImpl.id.toString()

    /**
     * Converts epoch milliseconds once, when the event is built.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PumpMotorFatalFailureEvent($eventName, $timestamp, $data)"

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

            // The empty field list means the result is always a fresh PumpMotorFatalFailureImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.PumpMotorFatalFailureImpl()
          }
      }
    }

    /**
     * Registered under "PumpMotorFatalFailure" with the constructor reference as its builder.
     */
    companion object :
      EventFactory<PumpMotorFatalFailureEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.PumpMotorFatalFailureImpl.id, "PumpMotorFatalFailure", PumpConfigurationAndControlTrait.PumpMotorFatalFailureImpl.Adapter, ::PumpMotorFatalFailureEvent)
      )
  }

  /**
   * Carries a SensorFailure payload, exposed both through delegation and through payload.
   */
  class SensorFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.SensorFailure,
  ) : Event, PumpConfigurationAndControlTrait.SensorFailure by data {
    /**
     * Fixed per class from SensorFailureImpl.id.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.SensorFailureImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SensorFailureEvent($eventName, $timestamp, $data)"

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

            // Ignores fields and returns a new SensorFailureImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.SensorFailureImpl()
          }
      }
    }

    /**
     * The name string matches this event's key in the trait companion's event map.
     */
    companion object :
      EventFactory<SensorFailureEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.SensorFailureImpl.id, "SensorFailure", PumpConfigurationAndControlTrait.SensorFailureImpl.Adapter, ::SensorFailureEvent)
      )
  }

  /**
   * Wraps a SupplyVoltageHigh payload and delegates its members to data.
   */
  class SupplyVoltageHighEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.SupplyVoltageHigh,
  ) : Event, PumpConfigurationAndControlTrait.SupplyVoltageHigh by data {
    override val eventId: String = PumpConfigurationAndControlTrait.SupplyVoltageHighImpl.id.toString()

    /**
     * Epoch milliseconds become an Instant; 0 gives the epoch itself.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SupplyVoltageHighEvent($eventName, $timestamp, $data)"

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

            // Returns an argument-less SupplyVoltageHighImpl whatever map is passed in.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.SupplyVoltageHighImpl()
          }
      }
    }

    /**
     * Id, name and adapter all come from SupplyVoltageHighImpl.
     */
    companion object :
      EventFactory<SupplyVoltageHighEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.SupplyVoltageHighImpl.id, "SupplyVoltageHigh", PumpConfigurationAndControlTrait.SupplyVoltageHighImpl.Adapter, ::SupplyVoltageHighEvent)
      )
  }

  /**
   * Carries a SupplyVoltageLow payload; its members are answered by data.
   */
  class SupplyVoltageLowEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.SupplyVoltageLow,
  ) : Event, PumpConfigurationAndControlTrait.SupplyVoltageLow by data {
    /**
     * The same id string for every SupplyVoltageLowEvent.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.SupplyVoltageLowImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SupplyVoltageLowEvent($eventName, $timestamp, $data)"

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

            // Builds a fresh SupplyVoltageLowImpl without reading fields.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.SupplyVoltageLowImpl()
          }
      }
    }

    /**
     * Registered as "SupplyVoltageLow", the same string used as its key in the trait companion.
     */
    companion object :
      EventFactory<SupplyVoltageLowEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.SupplyVoltageLowImpl.id, "SupplyVoltageLow", PumpConfigurationAndControlTrait.SupplyVoltageLowImpl.Adapter, ::SupplyVoltageLowEvent)
      )
  }

  /**
   * Wraps a SystemPressureHigh payload with the shared event metadata.
   */
  class SystemPressureHighEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.SystemPressureHigh,
  ) : Event, PumpConfigurationAndControlTrait.SystemPressureHigh by data {
    override val eventId: String = PumpConfigurationAndControlTrait.SystemPressureHighImpl.id.toString()

    /**
     * The Long holds milliseconds, so 2000 yields an Instant two seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SystemPressureHighEvent($eventName, $timestamp, $data)"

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

            // Returns a new SystemPressureHighImpl; the empty field list leaves nothing to copy.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.SystemPressureHighImpl()
          }
      }
    }

    /**
     * Keyed "SystemPressureHigh" in both this factory and the trait companion's map.
     */
    companion object :
      EventFactory<SystemPressureHighEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.SystemPressureHighImpl.id, "SystemPressureHigh", PumpConfigurationAndControlTrait.SystemPressureHighImpl.Adapter, ::SystemPressureHighEvent)
      )
  }

  /**
   * Carries a SystemPressureLow payload, forwarding that interface's members to data.
   */
  class SystemPressureLowEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.SystemPressureLow,
  ) : Event, PumpConfigurationAndControlTrait.SystemPressureLow by data {
    /**
     * Taken from SystemPressureLowImpl.id, so it names the event type.
     */
    override val eventId: String = PumpConfigurationAndControlTrait.SystemPressureLowImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SystemPressureLowEvent($eventName, $timestamp, $data)"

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

            // Ignores the fields map and returns an argument-less SystemPressureLowImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.SystemPressureLowImpl()
          }
      }
    }

    /**
     * The constructor reference builds SystemPressureLowEvent from the decoded payload and
     * metadata.
     */
    companion object :
      EventFactory<SystemPressureLowEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.SystemPressureLowImpl.id, "SystemPressureLow", PumpConfigurationAndControlTrait.SystemPressureLowImpl.Adapter, ::SystemPressureLowEvent)
      )
  }

  /**
   * Wraps a TurbineOperation payload and delegates its members to data, like the sixteen other
   * event classes.
   */
  class TurbineOperationEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PumpConfigurationAndControlTrait.TurbineOperation,
  ) : Event, PumpConfigurationAndControlTrait.TurbineOperation by data {
    override val eventId: String = PumpConfigurationAndControlTrait.TurbineOperationImpl.id.toString()

    /**
     * Stores the converted Instant; the raw millisecond value is not kept.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TurbineOperationEvent($eventName, $timestamp, $data)"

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

            // Returns a new TurbineOperationImpl whatever fields holds.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PumpConfigurationAndControlTrait.TurbineOperationImpl()
          }
      }
    }

    /**
     * "TurbineOperation" matches the last key in the trait companion's event map.
     */
    companion object :
      EventFactory<TurbineOperationEvent>(
        MatterEventFactory(PumpConfigurationAndControlTrait.TurbineOperationImpl.id, "TurbineOperation", PumpConfigurationAndControlTrait.TurbineOperationImpl.Adapter, ::TurbineOperationEvent)
      )
  }

  /**
   * The arguments go in order: cluster id, attribute adapter, all 28 Attribute entries, enum
   * adapters keyed by the typeNames of the Type.Enum entries, bitmap adapters keyed by
   * PumpStatusBitmap and Feature, then a constructor reference to PumpConfigurationAndControlImpl.
   * They end with the seventeen event factories, each keyed by the name its own factory uses, and
   * an empty map.
   */
  companion object :
    TraitFactory<PumpConfigurationAndControl>(
      MatterTraitFactory(
        PumpConfigurationAndControlTrait.id,
        PumpConfigurationAndControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ControlModeEnum" to PumpConfigurationAndControlTrait.ControlModeEnum.adapter, "OperationModeEnum" to PumpConfigurationAndControlTrait.OperationModeEnum.adapter),
        mapOf("PumpStatusBitmap" to PumpConfigurationAndControlTrait.PumpStatusBitmap.adapter, "Feature" to PumpConfigurationAndControlTrait.Feature.adapter),
        ::PumpConfigurationAndControlImpl,
        mapOf("AirDetection" to AirDetectionEvent, "DryRunning" to DryRunningEvent, "ElectronicFatalFailure" to ElectronicFatalFailureEvent, "ElectronicNonFatalFailure" to ElectronicNonFatalFailureEvent, "ElectronicTemperatureHigh" to ElectronicTemperatureHighEvent, "GeneralFault" to GeneralFaultEvent, "Leakage" to LeakageEvent, "MotorTemperatureHigh" to MotorTemperatureHighEvent, "PowerMissingPhase" to PowerMissingPhaseEvent, "PumpBlocked" to PumpBlockedEvent, "PumpMotorFatalFailure" to PumpMotorFatalFailureEvent, "SensorFailure" to SensorFailureEvent, "SupplyVoltageHigh" to SupplyVoltageHighEvent, "SupplyVoltageLow" to SupplyVoltageLowEvent, "SystemPressureHigh" to SystemPressureHighEvent, "SystemPressureLow" to SystemPressureLowEvent, "TurbineOperation" to TurbineOperationEvent),
        emptyMap(),
      )
    ) {
    /**
     * A linear search in declaration order; 0x21u is found on the 23rd comparison as controlMode.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, and each fieldName equals its constant's name, so
     * getAttributeByName("speed") returns speed while "Speed" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PumpConfigurationAndControl"
  }
}
