/*
 * Describes the SmokeCoAlarm trait to the generic trait machinery. The Attribute enum gives each
 * attribute its tag, type name, list flag and nullability, and the Command enum gives the one
 * command its tag. One Event class per cluster event wraps a decoded payload struct from
 * SmokeCoAlarmTrait: it delegates the payload members to that struct, converts the millisecond
 * timestamp to an Instant and carries a companion EventFactory. The trait's companion joins these
 * pieces with the SmokeCoAlarmImpl constructor and the enum and bitmap adapters into the
 * TraitFactory that every instance reports. The type-name and event-name strings used as map keys
 * there are the same strings used here.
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

/** The Matter cluster SmokeCoAlarm as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface SmokeCoAlarm : MatterTrait, SmokeCoAlarmTrait.Attributes, SmokeCoAlarmCommands, Updatable<SmokeCoAlarm, SmokeCoAlarmTrait.MutableAttributes> {
  /**
   * The getter returns the companion object, so every SmokeCoAlarm reports the same factory
   * whichever class implements it.
   */
  override val factory: TraitFactory<SmokeCoAlarm>
    get() = Companion

  /**
   * SmokeCoAlarmImpl answers this by looking the attribute's tag up in attributeList.
   * Attributes.Adapter.read adds an optional tag only when the value arrived present and non-null,
   * so an attribute decoded as null reports false here.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * SmokeCoAlarmImpl answers this by looking the command's tag up in acceptedCommandList.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the key that Attributes.getFieldValueById and Attributes.Adapter use for
   * the same property. Its typeName matches a key in the companion's enum or bitmap adapter maps;
   * for example smokeState carries "AlarmStateEnum", which maps to AlarmStateEnum.adapter.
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
    /**
     * The fourteen cluster attributes, tags 0x0 to 0xd, are all nullable and none is a list. Their
     * tags match the nullable properties of SmokeCoAlarmTrait.Attributes one for one.
     */
    expressedState("expressedState", 0x0u, "ExpressedStateEnum", Type.Enum, false, NoOpDescriptor, true),
    smokeState("smokeState", 0x1u, "AlarmStateEnum", Type.Enum, false, NoOpDescriptor, true),
    coState("coState", 0x2u, "AlarmStateEnum", Type.Enum, false, NoOpDescriptor, true),
    batteryAlert("batteryAlert", 0x3u, "AlarmStateEnum", Type.Enum, false, NoOpDescriptor, true),
    deviceMuted("deviceMuted", 0x4u, "MuteStateEnum", Type.Enum, false, NoOpDescriptor, true),
    testInProgress("testInProgress", 0x5u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    hardwareFaultAlert("hardwareFaultAlert", 0x6u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    endOfServiceAlert("endOfServiceAlert", 0x7u, "EndOfServiceEnum", Type.Enum, false, NoOpDescriptor, true),
    interconnectSmokeAlarm("interconnectSmokeAlarm", 0x8u, "AlarmStateEnum", Type.Enum, false, NoOpDescriptor, true),
    interconnectCoAlarm("interconnectCoAlarm", 0x9u, "AlarmStateEnum", Type.Enum, false, NoOpDescriptor, true),
    contaminationState("contaminationState", 0xau, "ContaminationStateEnum", Type.Enum, false, NoOpDescriptor, true),
    smokeSensitivityLevel("smokeSensitivityLevel", 0xbu, "SensitivityEnum", Type.Enum, false, NoOpDescriptor, true),
    expiryDate("expiryDate", 0xcu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    unmounted("unmounted", 0xdu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    /**
     * The five global attributes start at 0xfff8 and are not nullable, and only the three command
     * and attribute lists set isList. No entry has tag 0xfffa, so a lookup of that tag finds
     * nothing.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is the key of the companion's bitmap adapter map, not of the enum
     * map.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * SmokeCoAlarmTrait.Attributes.descriptor returns this same instance, so every attribute
     * snapshot shares one descriptor.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SmokeCoAlarmStructDescriptor()
    }
  }

  /**
   * The tag 0x0 equals the command part of SmokeCoAlarmTrait.SelfTestRequestCommand.requestId.
   * supports(command) compares it against acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    selfTestRequest("SelfTestRequest", 0x0u);
  }

  /**
   * Event wrapper for the AlarmMuted payload, whose event id is 0x6. The payload's members are
   * delegated to data, and data is also returned as payload. The timestamp argument is read as
   * milliseconds since the Unix epoch.
   */
  class AlarmMutedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.AlarmMuted,
  ) : Event, SmokeCoAlarmTrait.AlarmMuted by data {
    /**
     * The id is taken from the payload adapter's scoped event id, so it is the same for every
     * AlarmMutedEvent whatever its eventNumber.
     */
    override val eventId: String = SmokeCoAlarmTrait.AlarmMutedImpl.id.toString()

    /**
     * Instant.ofEpochMilli converts milliseconds, not seconds. For example, 1500 gives an Instant
     * 1.5 seconds after the epoch, and a negative value gives one before it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * The text shows the converted Instant rather than the raw milliseconds, and it leaves out
     * eventImportance and eventNumber.
     */
    override fun toString(): String = "AlarmMutedEvent($eventName, $timestamp, $data)"

    /**
     * AlarmMuted carries no fields, so this enum has no entries and the descriptor's fields map is
     * empty.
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

            // With no fields to read, the argument is ignored and a fresh empty AlarmMutedImpl is
            // returned each time.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.AlarmMutedImpl()
          }
      }
    }

    /**
     * The factory pairs the scoped event id with the name "AlarmMuted", which is also this event's
     * key in the trait companion's event map. It also holds the payload adapter and this class's
     * constructor.
     */
    companion object :
      EventFactory<AlarmMutedEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.AlarmMutedImpl.id, "AlarmMuted", SmokeCoAlarmTrait.AlarmMutedImpl.Adapter, ::AlarmMutedEvent)
      )
  }

  /**
   * Same construction as AlarmMutedEvent, for the AllClear payload with event id 0xa, which also
   * has no fields.
   */
  class AllClearEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.AllClear,
  ) : Event, SmokeCoAlarmTrait.AllClear by data {
    /**
     * The id comes from AllClearImpl's scoped event id and is shared by all instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.AllClearImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Shows the converted Instant, not the millisecond argument.
     */
    override fun toString(): String = "AllClearEvent($eventName, $timestamp, $data)"

    /**
     * There are no entries because AllClear carries no fields.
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

            // The field map is ignored and an empty AllClearImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.AllClearImpl()
          }
      }
    }

    /**
     * "AllClear" here and the key in the trait companion's event map are the same string.
     */
    companion object :
      EventFactory<AllClearEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.AllClearImpl.id, "AllClear", SmokeCoAlarmTrait.AllClearImpl.Adapter, ::AllClearEvent)
      )
  }

  /**
   * Wraps the CoAlarm payload, event id 0x1. Through delegation, alarmSeverityLevel is read
   * straight from data.
   */
  class CoAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.CoAlarm,
  ) : Event, SmokeCoAlarmTrait.CoAlarm by data {
    override val eventId: String = SmokeCoAlarmTrait.CoAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CoAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The only field is at tag 0x0 and is nullable. Its typeName names AlarmStateEnum, the type
       * that toStruct casts the value to.
       */
      alarmSeverityLevel("alarmSeverityLevel", 0x0u, "AlarmStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key gives a null severity, and a value of another type makes the as-cast
            // throw ClassCastException. For example, a map with alarmSeverityLevel mapped to
            // AlarmStateEnum.Critical yields CoAlarmImpl(Critical).
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.CoAlarmImpl(fields[alarmSeverityLevel] as SmokeCoAlarmTrait.AlarmStateEnum?)
          }
      }
    }

    /**
     * Listed under "CoAlarm" in the trait companion's event map.
     */
    companion object :
      EventFactory<CoAlarmEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.CoAlarmImpl.id, "CoAlarm", SmokeCoAlarmTrait.CoAlarmImpl.Adapter, ::CoAlarmEvent)
      )
  }

  /**
   * Wraps the EndOfService payload, event id 0x4, which has no fields.
   */
  class EndOfServiceEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.EndOfService,
  ) : Event, SmokeCoAlarmTrait.EndOfService by data {
    /**
     * Shared by all EndOfServiceEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.EndOfServiceImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EndOfServiceEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * There are no entries because EndOfService carries no fields.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The field map is ignored and an empty EndOfServiceImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.EndOfServiceImpl()
          }
      }
    }

    /**
     * Listed under "EndOfService" in the trait companion's event map.
     */
    companion object :
      EventFactory<EndOfServiceEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.EndOfServiceImpl.id, "EndOfService", SmokeCoAlarmTrait.EndOfServiceImpl.Adapter, ::EndOfServiceEvent)
      )
  }

  /**
   * Wraps the HardwareFault payload, event id 0x3, which has no fields.
   */
  class HardwareFaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.HardwareFault,
  ) : Event, SmokeCoAlarmTrait.HardwareFault by data {
    /**
     * Shared by all HardwareFaultEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.HardwareFaultImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "HardwareFaultEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * There are no entries because HardwareFault carries no fields.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The field map is ignored and an empty HardwareFaultImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.HardwareFaultImpl()
          }
      }
    }

    /**
     * Listed under "HardwareFault" in the trait companion's event map.
     */
    companion object :
      EventFactory<HardwareFaultEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.HardwareFaultImpl.id, "HardwareFault", SmokeCoAlarmTrait.HardwareFaultImpl.Adapter, ::HardwareFaultEvent)
      )
  }

  /**
   * Wraps the InterconnectCoAlarm payload, event id 0x9, whose one field alarmSeverityLevel is
   * delegated to data.
   */
  class InterconnectCoAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.InterconnectCoAlarm,
  ) : Event, SmokeCoAlarmTrait.InterconnectCoAlarm by data {
    /**
     * Shared by all InterconnectCoAlarmEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.InterconnectCoAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "InterconnectCoAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The field sits at tag 0x0, nullable and not a list, as in the CoAlarm event.
       */
      alarmSeverityLevel("alarmSeverityLevel", 0x0u, "AlarmStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, and a non-AlarmStateEnum value throws ClassCastException
            // at the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.InterconnectCoAlarmImpl(fields[alarmSeverityLevel] as SmokeCoAlarmTrait.AlarmStateEnum?)
          }
      }
    }

    /**
     * Listed under "InterconnectCoAlarm" in the trait companion's event map.
     */
    companion object :
      EventFactory<InterconnectCoAlarmEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.InterconnectCoAlarmImpl.id, "InterconnectCoAlarm", SmokeCoAlarmTrait.InterconnectCoAlarmImpl.Adapter, ::InterconnectCoAlarmEvent)
      )
  }

  /**
   * Wraps the InterconnectSmokeAlarm payload, event id 0x8, whose one field alarmSeverityLevel is
   * delegated to data.
   */
  class InterconnectSmokeAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.InterconnectSmokeAlarm,
  ) : Event, SmokeCoAlarmTrait.InterconnectSmokeAlarm by data {
    /**
     * Shared by all InterconnectSmokeAlarmEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.InterconnectSmokeAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "InterconnectSmokeAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The field sits at tag 0x0, nullable and not a list.
       */
      alarmSeverityLevel("alarmSeverityLevel", 0x0u, "AlarmStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, and a value of another type throws ClassCastException at
            // the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.InterconnectSmokeAlarmImpl(fields[alarmSeverityLevel] as SmokeCoAlarmTrait.AlarmStateEnum?)
          }
      }
    }

    /**
     * Listed under "InterconnectSmokeAlarm" in the trait companion's event map.
     */
    companion object :
      EventFactory<InterconnectSmokeAlarmEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.InterconnectSmokeAlarmImpl.id, "InterconnectSmokeAlarm", SmokeCoAlarmTrait.InterconnectSmokeAlarmImpl.Adapter, ::InterconnectSmokeAlarmEvent)
      )
  }

  /**
   * Wraps the LowBattery payload, event id 0x2, whose one field alarmSeverityLevel is delegated to
   * data.
   */
  class LowBatteryEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.LowBattery,
  ) : Event, SmokeCoAlarmTrait.LowBattery by data {
    /**
     * Shared by all LowBatteryEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.LowBatteryImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LowBatteryEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The field sits at tag 0x0, nullable and not a list.
       */
      alarmSeverityLevel("alarmSeverityLevel", 0x0u, "AlarmStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, and a value of another type throws ClassCastException at
            // the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.LowBatteryImpl(fields[alarmSeverityLevel] as SmokeCoAlarmTrait.AlarmStateEnum?)
          }
      }
    }

    /**
     * Listed under "LowBattery" in the trait companion's event map.
     */
    companion object :
      EventFactory<LowBatteryEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.LowBatteryImpl.id, "LowBattery", SmokeCoAlarmTrait.LowBatteryImpl.Adapter, ::LowBatteryEvent)
      )
  }

  /**
   * Wraps the MuteEnded payload, event id 0x7, which has no fields.
   */
  class MuteEndedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.MuteEnded,
  ) : Event, SmokeCoAlarmTrait.MuteEnded by data {
    /**
     * Shared by all MuteEndedEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.MuteEndedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MuteEndedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * There are no entries because MuteEnded carries no fields.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The field map is ignored and an empty MuteEndedImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.MuteEndedImpl()
          }
      }
    }

    /**
     * Listed under "MuteEnded" in the trait companion's event map.
     */
    companion object :
      EventFactory<MuteEndedEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.MuteEndedImpl.id, "MuteEnded", SmokeCoAlarmTrait.MuteEndedImpl.Adapter, ::MuteEndedEvent)
      )
  }

  /**
   * Wraps the SelfTestComplete payload, event id 0x5, which has no fields.
   */
  class SelfTestCompleteEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.SelfTestComplete,
  ) : Event, SmokeCoAlarmTrait.SelfTestComplete by data {
    /**
     * Shared by all SelfTestCompleteEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.SelfTestCompleteImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SelfTestCompleteEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * There are no entries because SelfTestComplete carries no fields.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The field map is ignored and an empty SelfTestCompleteImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.SelfTestCompleteImpl()
          }
      }
    }

    /**
     * Listed under "SelfTestComplete" in the trait companion's event map.
     */
    companion object :
      EventFactory<SelfTestCompleteEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.SelfTestCompleteImpl.id, "SelfTestComplete", SmokeCoAlarmTrait.SelfTestCompleteImpl.Adapter, ::SelfTestCompleteEvent)
      )
  }

  /**
   * Wraps the SmokeAlarm payload, event id 0x0, whose one field alarmSeverityLevel is delegated to
   * data.
   */
  class SmokeAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SmokeCoAlarmTrait.SmokeAlarm,
  ) : Event, SmokeCoAlarmTrait.SmokeAlarm by data {
    /**
     * Shared by all SmokeAlarmEvent instances.
     */
    override val eventId: String = SmokeCoAlarmTrait.SmokeAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SmokeAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The field sits at tag 0x0, nullable and not a list.
       */
      alarmSeverityLevel("alarmSeverityLevel", 0x0u, "AlarmStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, and a value of another type throws ClassCastException at
            // the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SmokeCoAlarmTrait.SmokeAlarmImpl(fields[alarmSeverityLevel] as SmokeCoAlarmTrait.AlarmStateEnum?)
          }
      }
    }

    /**
     * Listed under "SmokeAlarm" in the trait companion's event map.
     */
    companion object :
      EventFactory<SmokeAlarmEvent>(
        MatterEventFactory(SmokeCoAlarmTrait.SmokeAlarmImpl.id, "SmokeAlarm", SmokeCoAlarmTrait.SmokeAlarmImpl.Adapter, ::SmokeAlarmEvent)
      )
  }

  /**
   * The enum adapter map is keyed by typeName strings and covers all six enum type names used by
   * Attribute entries. The bitmap map holds the one key "Feature". The event map has eleven
   * entries, each keyed by the same name its event class passes to MatterEventFactory. The last
   * map is empty.
   */
  companion object :
    TraitFactory<SmokeCoAlarm>(
      MatterTraitFactory(
        SmokeCoAlarmTrait.id,
        SmokeCoAlarmTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AlarmStateEnum" to SmokeCoAlarmTrait.AlarmStateEnum.adapter, "ContaminationStateEnum" to SmokeCoAlarmTrait.ContaminationStateEnum.adapter, "EndOfServiceEnum" to SmokeCoAlarmTrait.EndOfServiceEnum.adapter, "ExpressedStateEnum" to SmokeCoAlarmTrait.ExpressedStateEnum.adapter, "MuteStateEnum" to SmokeCoAlarmTrait.MuteStateEnum.adapter, "SensitivityEnum" to SmokeCoAlarmTrait.SensitivityEnum.adapter),
        mapOf("Feature" to SmokeCoAlarmTrait.Feature.adapter),
        ::SmokeCoAlarmImpl,
        mapOf("AlarmMuted" to AlarmMutedEvent, "AllClear" to AllClearEvent, "CoAlarm" to CoAlarmEvent, "EndOfService" to EndOfServiceEvent, "HardwareFault" to HardwareFaultEvent, "InterconnectCoAlarm" to InterconnectCoAlarmEvent, "InterconnectSmokeAlarm" to InterconnectSmokeAlarmEvent, "LowBattery" to LowBatteryEvent, "MuteEnded" to MuteEndedEvent, "SelfTestComplete" to SelfTestCompleteEvent, "SmokeAlarm" to SmokeAlarmEvent),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear search over the entries. For example, 0xbu returns smokeSensitivityLevel,
     * while 0xfffau, which no entry uses, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match on fieldName is exact and case-sensitive. "smokeState" is found, but "SmokeState",
     * the capitalised name used when reading payloads, returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "SmokeCoAlarm"
  }
}
