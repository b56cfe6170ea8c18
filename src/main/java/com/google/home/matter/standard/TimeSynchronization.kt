/*
 * Declares the TimeSynchronization trait: a SetUtcTime command in a suspending and a batchable
 * form, an attribute table, a command table, five event wrapper types and the companion factory.
 * Unlike TimeFormatLocalization, it is not Updatable, so its attributes are only read. Each event
 * class wraps a decoded payload struct and delegates its fields to it. It also turns the
 * millisecond timestamp into an Instant and carries a field table whose descriptor rebuilds the
 * payload from a map of field values.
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

/** The Matter cluster TimeSynchronization as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface TimeSynchronization : MatterTrait, TimeSynchronizationTrait.Attributes {
  /**
   * utcTime and granularity are required. Any other arguments go through the OptionalArgs builder,
   * which by default sets nothing.
   */
  suspend fun setUtcTime(utcTime: ULong, granularity: TimeSynchronizationTrait.GranularityEnum, optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs.() -> Unit = {}): Unit

  /**
   * Takes the same arguments as setUtcTime, but returns a BatchableCommand instead of suspending.
   */
  fun setUtcTimeBatchable(utcTime: ULong, granularity: TimeSynchronizationTrait.GranularityEnum, optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  override val factory: TraitFactory<TimeSynchronization>
    get() = Companion

  /**
   * Takes an Attribute; the overload below takes a Command.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * All thirteen cluster attributes, tags 0x0 to 0xc, are nullable; the five global ones from
   * 0xfff8 are not. timeZone and dstOffset are lists of structs.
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
    utcTime("utcTime", 0x0u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    granularity("granularity", 0x1u, "GranularityEnum", Type.Enum, false, NoOpDescriptor, true),
    timeSource("timeSource", 0x2u, "TimeSourceEnum", Type.Enum, false, NoOpDescriptor, true),
    trustedTimeSource("trustedTimeSource", 0x3u, "TrustedTimeSourceStruct", Type.Struct, false, NoOpDescriptor, true),
    defaultNtp("defaultNtp", 0x4u, "String", Type.String, false, NoOpDescriptor, true),
    timeZone("timeZone", 0x5u, "TimeZoneStruct", Type.Struct, true, NoOpDescriptor, true),
    dstOffset("dstOffset", 0x6u, "DstOffsetStruct", Type.Struct, true, NoOpDescriptor, true),
    localTime("localTime", 0x7u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    timeZoneDatabase("timeZoneDatabase", 0x8u, "TimeZoneDatabaseEnum", Type.Enum, false, NoOpDescriptor, true),
    ntpServerAvailable("ntpServerAvailable", 0x9u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    timeZoneListMaxSize("timeZoneListMaxSize", 0xau, "UByte", Type.UByte, false, NoOpDescriptor, true),
    dstOffsetListMaxSize("dstOffsetListMaxSize", 0xbu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    supportsDnsResolve("supportsDnsResolve", 0xcu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = TimeSynchronizationAttributeStructDescriptor()
    }
  }

  /**
   * Maps each command to its wire tag; setUtcTime at 0x0 is the only entry.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    setUtcTime("SetUtcTime", 0x0u);
  }

  /**
   * Field access, such as dstOffsetActive, goes to data through delegation.
   */
  class DstStatusEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: TimeSynchronizationTrait.DstStatus,
  ) : Event, TimeSynchronizationTrait.DstStatus by data {
    /**
     * Every instance gets the same id, taken from the payload implementation's companion.
     */
    override val eventId: String = TimeSynchronizationTrait.DstStatusImpl.id.toString()

    /**
     * timestamp is in epoch milliseconds; for example, 1500 gives one and a half seconds past the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DstStatusEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tag 0x0 holds a nullable Boolean, which is the type the DstStatusImpl call below expects.
       */
      dstOffsetActive("dstOffsetActive", 0x0u, "Boolean", Type.Boolean, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key gives null, while a value of any other type throws ClassCastException
            // at the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TimeSynchronizationTrait.DstStatusImpl(fields[dstOffsetActive] as Boolean?)
          }
      }
    }

    companion object :
      EventFactory<DstStatusEvent>(
        MatterEventFactory(TimeSynchronizationTrait.DstStatusImpl.id, "DstStatus", TimeSynchronizationTrait.DstStatusImpl.Adapter, ::DstStatusEvent)
      )
  }

  /**
   * Follows the same pattern as DstStatusEvent, but its payload carries no fields.
   */
  class DstTableEmptyEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: TimeSynchronizationTrait.DstTableEmpty,
  ) : Event, TimeSynchronizationTrait.DstTableEmpty by data {
    override val eventId: String = TimeSynchronizationTrait.DstTableEmptyImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DstTableEmptyEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon closes an entry list that has no entries.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores the map and always builds an empty DstTableEmptyImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TimeSynchronizationTrait.DstTableEmptyImpl()
          }
      }
    }

    companion object :
      EventFactory<DstTableEmptyEvent>(
        MatterEventFactory(TimeSynchronizationTrait.DstTableEmptyImpl.id, "DstTableEmpty", TimeSynchronizationTrait.DstTableEmptyImpl.Adapter, ::DstTableEmptyEvent)
      )
  }

  /**
   * Another event without fields: only name, timestamp, importance and number tell instances
   * apart.
   */
  class MissingTrustedTimeSourceEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: TimeSynchronizationTrait.MissingTrustedTimeSource,
  ) : Event, TimeSynchronizationTrait.MissingTrustedTimeSource by data {
    override val eventId: String = TimeSynchronizationTrait.MissingTrustedTimeSourceImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MissingTrustedTimeSourceEvent($eventName, $timestamp, $data)"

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

            // Builds a fresh struct with no fields, whatever the map holds.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TimeSynchronizationTrait.MissingTrustedTimeSourceImpl()
          }
      }
    }

    companion object :
      EventFactory<MissingTrustedTimeSourceEvent>(
        MatterEventFactory(TimeSynchronizationTrait.MissingTrustedTimeSourceImpl.id, "MissingTrustedTimeSource", TimeSynchronizationTrait.MissingTrustedTimeSourceImpl.Adapter, ::MissingTrustedTimeSourceEvent)
      )
  }

  /**
   * An event without fields, built the same way as DstTableEmptyEvent.
   */
  class TimeFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: TimeSynchronizationTrait.TimeFailure,
  ) : Event, TimeSynchronizationTrait.TimeFailure by data {
    override val eventId: String = TimeSynchronizationTrait.TimeFailureImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TimeFailureEvent($eventName, $timestamp, $data)"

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

            // Ignores the map; the payload has nothing to fill.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TimeSynchronizationTrait.TimeFailureImpl()
          }
      }
    }

    companion object :
      EventFactory<TimeFailureEvent>(
        MatterEventFactory(TimeSynchronizationTrait.TimeFailureImpl.id, "TimeFailure", TimeSynchronizationTrait.TimeFailureImpl.Adapter, ::TimeFailureEvent)
      )
  }

  /**
   * Exposes offset and name through the delegated TimeZoneStatus.
   */
  class TimeZoneStatusEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: TimeSynchronizationTrait.TimeZoneStatus,
  ) : Event, TimeSynchronizationTrait.TimeZoneStatus by data {
    override val eventId: String = TimeSynchronizationTrait.TimeZoneStatusImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TimeZoneStatusEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * offset is a nullable Int at tag 0x0.
       */
      offset("offset", 0x0u, "Int", Type.Int, false, true),
      /**
       * The entry is named Name while its fieldName is "name", so lookups by fieldName must use
       * the lower-case form.
       */
      Name("name", 0x1u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Both casts allow null, so missing keys give nulls. The order, offset then name, must
            // match the constructor.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TimeSynchronizationTrait.TimeZoneStatusImpl(fields[offset] as Int?, fields[Name] as String?)
          }
      }
    }

    companion object :
      EventFactory<TimeZoneStatusEvent>(
        MatterEventFactory(TimeSynchronizationTrait.TimeZoneStatusImpl.id, "TimeZoneStatus", TimeSynchronizationTrait.TimeZoneStatusImpl.Adapter, ::TimeZoneStatusEvent)
      )
  }

  /**
   * The enum adapter keys are the typeName strings GranularityEnum, TimeSourceEnum and
   * TimeZoneDatabaseEnum from the table. The event map keys are the same names given to each
   * MatterEventFactory.
   */
  companion object :
    TraitFactory<TimeSynchronization>(
      MatterTraitFactory(
        TimeSynchronizationTrait.id,
        TimeSynchronizationTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("GranularityEnum" to TimeSynchronizationTrait.GranularityEnum.adapter, "TimeSourceEnum" to TimeSynchronizationTrait.TimeSourceEnum.adapter, "TimeZoneDatabaseEnum" to TimeSynchronizationTrait.TimeZoneDatabaseEnum.adapter),
        mapOf("Feature" to TimeSynchronizationTrait.Feature.adapter),
        ::TimeSynchronizationImpl,
        mapOf("DstStatus" to DstStatusEvent, "DstTableEmpty" to DstTableEmptyEvent, "MissingTrustedTimeSource" to MissingTrustedTimeSourceEvent, "TimeFailure" to TimeFailureEvent, "TimeZoneStatus" to TimeZoneStatusEvent),
        emptyMap(),
      )
    ) {
    /**
     * Does a linear search; for example, 0xc finds supportsDnsResolve and 0xd gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "TimeSynchronization"
  }
}
