/*
 * Exposes the DeviceEnergyManagement cluster as a trait: attribute values come from
 * DeviceEnergyManagementTrait.Attributes and command calls from DeviceEnergyManagementCommands,
 * both of which this interface extends. Alongside them it declares enums of attribute fields and
 * command tags, and four event classes. Each event class pairs the event envelope (name,
 * timestamp, importance, number) with a payload struct that it delegates to. The companion
 * TraitFactory ties these together: it registers the attribute adapter, the enum and bitmap
 * adapters by type name, the implementation constructor and each event's factory by event name.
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

/** The Matter cluster DeviceEnergyManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface DeviceEnergyManagement : MatterTrait, DeviceEnergyManagementTrait.Attributes, DeviceEnergyManagementCommands {
  /**
   * Returns the companion object, so every instance reports the one shared factory that holds the
   * adapters and event registrations below.
   */
  override val factory: TraitFactory<DeviceEnergyManagement>
    get() = Companion

  /**
   * Both supports overloads are abstract here; the answer comes from whichever class implements
   * the interface.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry carries what a generic reader needs to handle one attribute: its wire tag, a type
   * name, a Type, whether the value is a list, a nested descriptor and whether it may be null. The
   * factory's lookups scan these entries in declaration order.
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
     * The cluster-specific attributes use tags 0x0 to 0x7 and are all nullable. Their typeName
     * strings for enums, such as "EsaTypeEnum", are the same strings used as keys in the enum
     * adapter map passed to the factory.
     */
    esaType("esaType", 0x0u, "EsaTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    esaCanGenerate("esaCanGenerate", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    esaState("esaState", 0x2u, "EsaStateEnum", Type.Enum, false, NoOpDescriptor, true),
    absMinPower("absMinPower", 0x3u, "Long", Type.Long, false, NoOpDescriptor, true),
    absMaxPower("absMaxPower", 0x4u, "Long", Type.Long, false, NoOpDescriptor, true),
    /**
     * These two are Type.Struct but carry NoOpDescriptor, so no nested field layout is described
     * through this enum.
     */
    powerAdjustmentCapability("powerAdjustmentCapability", 0x5u, "PowerAdjustCapabilityStruct", Type.Struct, false, NoOpDescriptor, true),
    forecast("forecast", 0x6u, "ForecastStruct", Type.Struct, false, NoOpDescriptor, true),
    optOutState("optOutState", 0x7u, "OptOutStateEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * The three command and attribute lists are flagged as lists of UInt and, unlike the entries
     * above, are not nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is also the key of the bitmap adapter map in the factory, which
     * points at DeviceEnergyManagementTrait.Feature.adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * One descriptor for the whole attribute set, created once when the companion is first
     * initialized.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = DeviceEnergyManagementAttributeStructDescriptor()
    }
  }

  /**
   * commandName uses the capitalised form, while the entry names are lower camel case. Tags run
   * from 0x0 to 0x7 with no gaps.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    powerAdjustRequest("PowerAdjustRequest", 0x0u),
    cancelPowerAdjustRequest("CancelPowerAdjustRequest", 0x1u),
    startTimeAdjustRequest("StartTimeAdjustRequest", 0x2u),
    pauseRequest("PauseRequest", 0x3u),
    resumeRequest("ResumeRequest", 0x4u),
    modifyForecastRequest("ModifyForecastRequest", 0x5u),
    requestConstraintBasedForecast("RequestConstraintBasedForecast", 0x6u),
    cancelRequest("CancelRequest", 0x7u);
  }

  /**
   * The class implements DeviceEnergyManagementTrait.Paused by delegating to data, so any payload
   * members are read straight from that object.
   */
  class PausedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DeviceEnergyManagementTrait.Paused,
  ) : Event, DeviceEnergyManagementTrait.Paused by data {
    /**
     * Computed once per instance from the static PausedImpl.id, so every PausedEvent has the same
     * eventId.
     */
    override val eventId: String = DeviceEnergyManagementTrait.PausedImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds. For example, 1_500 becomes an Instant 1.5 seconds
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the same data object that was passed in, not a rebuilt struct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PausedEvent($eventName, $timestamp, $data)"

    /**
     * Paused carries no payload fields, so this enum has no entries.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon ends the empty entry list so that the companion object can follow it.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // With no entries this map is empty, so a generic reader finds no fields to fill.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores the incoming map and returns a fresh PausedImpl built with no arguments.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DeviceEnergyManagementTrait.PausedImpl()
          }
      }
    }

    /**
     * The name "Paused" given here is also the key under which the trait factory registers this
     * companion.
     */
    companion object :
      EventFactory<PausedEvent>(
        MatterEventFactory(DeviceEnergyManagementTrait.PausedImpl.id, "Paused", DeviceEnergyManagementTrait.PausedImpl.Adapter, ::PausedEvent)
      )
  }

  /**
   * Same shape as PausedEvent, but the payload has three fields, which are reached through
   * delegation to data.
   */
  class PowerAdjustEndEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DeviceEnergyManagementTrait.PowerAdjustEnd,
  ) : Event, DeviceEnergyManagementTrait.PowerAdjustEnd by data {
    override val eventId: String = DeviceEnergyManagementTrait.PowerAdjustEndImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PowerAdjustEndEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * All three fields are nullable. Their tags 0x0 to 0x2 match the positional order used in
       * toStruct below.
       */
      cause("cause", 0x0u, "CauseEnum", Type.Enum, false, true),
      duration("duration", 0x1u, "UInt", Type.UInt, false, true),
      energyUse("energyUse", 0x2u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // An absent key yields null, which the nullable casts accept. A value of the wrong
            // type fails at its cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DeviceEnergyManagementTrait.PowerAdjustEndImpl(fields[cause] as DeviceEnergyManagementTrait.CauseEnum?, fields[duration] as UInt?, fields[energyUse] as Long?)
          }
      }
    }

    companion object :
      EventFactory<PowerAdjustEndEvent>(
        MatterEventFactory(DeviceEnergyManagementTrait.PowerAdjustEndImpl.id, "PowerAdjustEnd", DeviceEnergyManagementTrait.PowerAdjustEndImpl.Adapter, ::PowerAdjustEndEvent)
      )
  }

  /**
   * Like Paused, this event carries no payload fields, and its toStruct ignores its input.
   */
  class PowerAdjustStartEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DeviceEnergyManagementTrait.PowerAdjustStart,
  ) : Event, DeviceEnergyManagementTrait.PowerAdjustStart by data {
    override val eventId: String = DeviceEnergyManagementTrait.PowerAdjustStartImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PowerAdjustStartEvent($eventName, $timestamp, $data)"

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
              DeviceEnergyManagementTrait.PowerAdjustStartImpl()
          }
      }
    }

    companion object :
      EventFactory<PowerAdjustStartEvent>(
        MatterEventFactory(DeviceEnergyManagementTrait.PowerAdjustStartImpl.id, "PowerAdjustStart", DeviceEnergyManagementTrait.PowerAdjustStartImpl.Adapter, ::PowerAdjustStartEvent)
      )
  }

  /**
   * The payload has a single nullable cause field, which uses the same CauseEnum type as
   * PowerAdjustEnd.
   */
  class ResumedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DeviceEnergyManagementTrait.Resumed,
  ) : Event, DeviceEnergyManagementTrait.Resumed by data {
    override val eventId: String = DeviceEnergyManagementTrait.ResumedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ResumedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      cause("cause", 0x0u, "CauseEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing cause gives a ResumedImpl with a null cause; a mistyped one fails the
            // cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DeviceEnergyManagementTrait.ResumedImpl(fields[cause] as DeviceEnergyManagementTrait.CauseEnum?)
          }
      }
    }

    companion object :
      EventFactory<ResumedEvent>(
        MatterEventFactory(DeviceEnergyManagementTrait.ResumedImpl.id, "Resumed", DeviceEnergyManagementTrait.ResumedImpl.Adapter, ::ResumedEvent)
      )
  }

  /**
   * The enum adapter map is keyed by type name. EsaTypeEnum, EsaStateEnum and OptOutStateEnum
   * match typeName values in Attribute, and CauseEnum matches event fields. The remaining keys are
   * not referenced by any Attribute entry or event field in this interface.
   */
  companion object :
    TraitFactory<DeviceEnergyManagement>(
      MatterTraitFactory(
        DeviceEnergyManagementTrait.id,
        DeviceEnergyManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AdjustmentCauseEnum" to DeviceEnergyManagementTrait.AdjustmentCauseEnum.adapter, "CauseEnum" to DeviceEnergyManagementTrait.CauseEnum.adapter, "CostTypeEnum" to DeviceEnergyManagementTrait.CostTypeEnum.adapter, "EsaStateEnum" to DeviceEnergyManagementTrait.EsaStateEnum.adapter, "EsaTypeEnum" to DeviceEnergyManagementTrait.EsaTypeEnum.adapter, "ForecastUpdateReasonEnum" to DeviceEnergyManagementTrait.ForecastUpdateReasonEnum.adapter, "OptOutStateEnum" to DeviceEnergyManagementTrait.OptOutStateEnum.adapter, "PowerAdjustReasonEnum" to DeviceEnergyManagementTrait.PowerAdjustReasonEnum.adapter),
        mapOf("Feature" to DeviceEnergyManagementTrait.Feature.adapter),
        ::DeviceEnergyManagementImpl,
        mapOf("Paused" to PausedEvent, "PowerAdjustEnd" to PowerAdjustEndEvent, "PowerAdjustStart" to PowerAdjustStartEvent, "Resumed" to ResumedEvent),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear scan that returns the first entry with that tag, or null when no entry has
     * it.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The comparison is exact and case-sensitive against fieldName, which is lower camel case (for
     * example "esaType"), not the capitalised form used by Command.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "DeviceEnergyManagement"
  }
}
