/*
 * Defines the client-facing shape of the BridgedDeviceBasicInformation cluster: the keepActive
 * command, the global attributes as Field entries, five event wrappers, and the factory that links
 * them to the data types in BridgedDeviceBasicInformationTrait. Each event class holds a decoded
 * payload from that object, delegates its fields to it and exposes it as payload. Each event's
 * companion gives MatterEventFactory the payload's scoped id, the event name, the payload Adapter
 * and the constructor. The nested StructDescriptors let generic code rebuild typed structs from a
 * map keyed by Field. The companion TraitFactory registers the attributes, the Feature adapter,
 * the implementation constructor and the events by name.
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

/** The Matter cluster BridgedDeviceBasicInformation as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface BridgedDeviceBasicInformation : MatterTrait, BridgedDeviceBasicInformationTrait.Attributes {
  /**
   * BridgedDeviceBasicInformationImpl suspends while it sends a KeepActiveCommand.Request through
   * the trait's client; both arguments go unchanged into request fields 0x0u and 0x1u.
   */
  suspend fun keepActive(stayActiveDuration: UInt, timeoutMs: UInt): Unit

  /**
   * Builds the same request as keepActive, but wraps it in a BatchableCommand and does not send
   * it.
   */
  fun keepActiveBatchable(stayActiveDuration: UInt, timeoutMs: UInt): BatchableCommand<Unit>

  /**
   * Returns the Companion object, so every instance reports the same shared factory.
   */
  override val factory: TraitFactory<BridgedDeviceBasicInformation>
    get() = Companion

  /**
   * BridgedDeviceBasicInformationImpl answers this by looking up the attribute's tag in
   * attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * BridgedDeviceBasicInformationImpl answers this by looking up the command's tag in
   * acceptedCommandList; for keepActive the tag is 0x80u.
   */
  fun supports(command: Command): Boolean

  /**
   * Global attributes of the cluster, each with its wire tag, type name and Type; isNullable is
   * false for all five, so toStruct casts every value to a non-null type.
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
     * isList is true for these three, and their elements are UInt tags: supports(command) matches
     * acceptedCommandList against Command.tag, and supports(attribute) matches attributeList
     * against Attribute.tag.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The companion's TraitFactory registers Feature.adapter under the key "Feature", which equals
     * this entry's typeName, and Type.Bitmap marks the value as a bitmap rather than a number.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built from all five entries through toDescriptorMap.
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Rebuilds an AttributesImpl from a map keyed by these entries. A missing or null value
          // fails its non-nullable cast. The List<UInt> casts do not check the element types,
          // because generics are erased at runtime.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            BridgedDeviceBasicInformationTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as BridgedDeviceBasicInformationTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }


  /**
   * Event record for ActiveChanged: the first four constructor values come from the event
   * envelope, and data supplies promisedActiveDuration through interface delegation.
   */
  class ActiveChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BridgedDeviceBasicInformationTrait.ActiveChanged,
  ) : Event, BridgedDeviceBasicInformationTrait.ActiveChanged by data {
    /**
     * Taken from the ActiveChanged payload type's scoped id, so every instance has the same
     * eventId whatever eventName it was given.
     */
    override val eventId: String = BridgedDeviceBasicInformationTrait.ActiveChangedImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the Unix epoch; for example, 1500 becomes one
     * and a half seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the same data object, so generic code can read its fields by tag.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Leaves out eventImportance and eventNumber, so two events that differ only in those print
     * the same text.
     */
    override fun toString(): String = "ActiveChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The only payload field. Its isNullable value of true matches the UInt? type of
       * ActiveChanged.promisedActiveDuration, and tag 0x0u is the tag that
       * ActiveChangedImpl.Adapter reads and writes.
       */
      promisedActiveDuration("promisedActiveDuration", 0x0u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The cast to UInt? lets a missing or null entry through as null instead of failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BridgedDeviceBasicInformationTrait.ActiveChangedImpl(fields[promisedActiveDuration] as UInt?)
          }
      }
    }

    /**
     * Passes MatterEventFactory the payload's scoped id, the name "ActiveChanged", the payload
     * Adapter and the constructor; the name matches this event's key in the trait companion's
     * event map.
     */
    companion object :
      EventFactory<ActiveChangedEvent>(
        MatterEventFactory(BridgedDeviceBasicInformationTrait.ActiveChangedImpl.id, "ActiveChanged", BridgedDeviceBasicInformationTrait.ActiveChangedImpl.Adapter, ::ActiveChangedEvent)
      )
  }

  /**
   * Follows the same pattern as ActiveChangedEvent, but Leave has no fields, so data adds only a
   * descriptor and a getFieldValueById that returns null.
   */
  class LeaveEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BridgedDeviceBasicInformationTrait.Leave,
  ) : Event, BridgedDeviceBasicInformationTrait.Leave by data {
    override val eventId: String = BridgedDeviceBasicInformationTrait.LeaveImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LeaveEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon ends an enum with no entries, so the descriptor's fields map is empty
       * and toStruct ignores its input.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BridgedDeviceBasicInformationTrait.LeaveImpl()
          }
      }
    }

    /**
     * Registered under "Leave", the same string used as this event's key in the trait companion's
     * map.
     */
    companion object :
      EventFactory<LeaveEvent>(
        MatterEventFactory(BridgedDeviceBasicInformationTrait.LeaveImpl.id, "Leave", BridgedDeviceBasicInformationTrait.LeaveImpl.Adapter, ::LeaveEvent)
      )
  }

  /**
   * Same pattern as LeaveEvent: the payload has no fields, and the only per-event data is the
   * envelope.
   */
  class ReachableChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BridgedDeviceBasicInformationTrait.ReachableChanged,
  ) : Event, BridgedDeviceBasicInformationTrait.ReachableChanged by data {
    override val eventId: String = BridgedDeviceBasicInformationTrait.ReachableChangedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ReachableChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No entries, so toStruct always returns a new ReachableChangedImpl whatever map it
       * receives.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BridgedDeviceBasicInformationTrait.ReachableChangedImpl()
          }
      }
    }

    companion object :
      EventFactory<ReachableChangedEvent>(
        MatterEventFactory(BridgedDeviceBasicInformationTrait.ReachableChangedImpl.id, "ReachableChanged", BridgedDeviceBasicInformationTrait.ReachableChangedImpl.Adapter, ::ReachableChangedEvent)
      )
  }

  /**
   * Same pattern as LeaveEvent, built on the ShutDown payload, which has no fields.
   */
  class ShutDownEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BridgedDeviceBasicInformationTrait.ShutDown,
  ) : Event, BridgedDeviceBasicInformationTrait.ShutDown by data {
    override val eventId: String = BridgedDeviceBasicInformationTrait.ShutDownImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ShutDownEvent($eventName, $timestamp, $data)"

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
              BridgedDeviceBasicInformationTrait.ShutDownImpl()
          }
      }
    }

    companion object :
      EventFactory<ShutDownEvent>(
        MatterEventFactory(BridgedDeviceBasicInformationTrait.ShutDownImpl.id, "ShutDown", BridgedDeviceBasicInformationTrait.ShutDownImpl.Adapter, ::ShutDownEvent)
      )
  }

  /**
   * Same pattern as LeaveEvent, built on the StartUp payload, which has no fields.
   */
  class StartUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BridgedDeviceBasicInformationTrait.StartUp,
  ) : Event, BridgedDeviceBasicInformationTrait.StartUp by data {
    override val eventId: String = BridgedDeviceBasicInformationTrait.StartUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StartUpEvent($eventName, $timestamp, $data)"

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
              BridgedDeviceBasicInformationTrait.StartUpImpl()
          }
      }
    }

    companion object :
      EventFactory<StartUpEvent>(
        MatterEventFactory(BridgedDeviceBasicInformationTrait.StartUpImpl.id, "StartUp", BridgedDeviceBasicInformationTrait.StartUpImpl.Adapter, ::StartUpEvent)
      )
  }

  /**
   * Commands the cluster accepts. Tag 0x80u is the same command number used by
   * KeepActiveCommand.requestId, and supports(command) looks for it in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    keepActive("KeepActive", 0x80u);
  }

  /**
   * Builds the trait factory from the cluster id, the attribute Adapter, the attribute entries, an
   * empty map, the Feature adapter keyed by featureMap's typeName, the implementation constructor,
   * and the five event factories keyed by the names they were built with.
   */
  companion object :
    TraitFactory<BridgedDeviceBasicInformation>(
      MatterTraitFactory(
        BridgedDeviceBasicInformationTrait.id,
        BridgedDeviceBasicInformationTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to BridgedDeviceBasicInformationTrait.Feature.adapter),
        ::BridgedDeviceBasicInformationImpl,
        mapOf("ActiveChanged" to ActiveChangedEvent, "Leave" to LeaveEvent, "ReachableChanged" to ReachableChangedEvent, "ShutDown" to ShutDownEvent, "StartUp" to StartUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the five entries in order; for example, 0xfffcu returns featureMap, and an unknown
     * tag such as 0x0u returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively, so "featureMap" is found but "FeatureMap"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "BridgedDeviceBasicInformation"
  }
}
