/*
 * Declares the public side of a Matter trait: its attributes and commands, the three events it can
 * emit, and the factory that builds it. The companion factory gives MatterTraitFactory the cluster
 * id, the attribute adapter, the Attribute entries, the Feature bitmap adapter,
 * ExtendedOperationalStateImpl's constructor and the event factories keyed by event name. Each
 * event class wraps a decoded payload and forwards the payload interface to it, so one object
 * carries both the Event metadata and the payload. Attribute and Command entries use the same
 * numeric tags that ExtendedOperationalStateTrait writes on the wire, and supports() compares
 * those tags with the lists held in the attributes.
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

/** The Google trait ExtendedOperationalState: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedOperationalState : MatterTrait, ExtendedOperationalStateTrait.Attributes, ExtendedOperationalStateCommands {
  /**
   * Returns the companion, so every instance points back at the single factory declared at the end
   * of this interface.
   */
  override val factory: TraitFactory<ExtendedOperationalState>
    get() = Companion

  /**
   * True when the attribute's tag is in the current attributeList; ExtendedOperationalStateImpl
   * shows how the check is made.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * One entry per attribute, holding the wire tag and type data that the generic descriptor API
   * reads. Tags 0x0 to 0x5 are the trait's own attributes and are nullable; tags 0xfff8 and up are
   * the global ones and are not. isList marks list values, so operationZones is a List<String>,
   * while featureMap, typed Bitmap, is a single Feature.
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
    operationZones("operationZones", 0x0u, "String", Type.String, true, NoOpDescriptor, true),
    activeOperationZones("activeOperationZones", 0x1u, "String", Type.String, true, NoOpDescriptor, true),
    currentPhaseCountdownTimeSeconds("currentPhaseCountdownTimeSeconds", 0x2u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    minOperationDurationSeconds("minOperationDurationSeconds", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    maxOperationDurationSeconds("maxOperationDurationSeconds", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    /**
     * Typed Long, unlike the UInt duration fields; the raw number is passed through with no
     * Instant conversion here.
     */
    operationCompletionTimestamp("operationCompletionTimestamp", 0x5u, "Long", Type.Long, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Shared descriptor for the attributes struct; Attributes.descriptor returns this same
       * instance.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ExtendedOperationalStateAttributeStructDescriptor()
    }
  }

  /**
   * These tags equal the command ids in ExtendedOperationalStateTrait (0x0 for
   * StartWithOperationZones, 0x1 for StartWithDuration), which lets supports(Command) test them
   * against acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    startWithOperationZones("StartWithOperationZones", 0x0u),
    startWithDuration("StartWithDuration", 0x1u);
  }

  /**
   * Event that carries a PauseUnpauseFollowUp payload; the payload interface is delegated to data,
   * so this object is both the Event and its payload.
   */
  class PauseUnpauseFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedOperationalStateTrait.PauseUnpauseFollowUp,
  ) : Event, ExtendedOperationalStateTrait.PauseUnpauseFollowUp by data {
    /**
     * Taken from the scoped event id, so every event of this kind has the same eventId string.
     */
    override val eventId: String = ExtendedOperationalStateTrait.PauseUnpauseFollowUpImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds; for example, 1500 becomes an Instant 1.5 seconds
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PauseUnpauseFollowUpEvent($eventName, $timestamp, $data)"

    /**
     * Has no entries because the payload has no fields, so the descriptor's field map is empty and
     * toStruct ignores its input and returns a new PauseUnpauseFollowUpImpl.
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
              ExtendedOperationalStateTrait.PauseUnpauseFollowUpImpl()
          }
      }
    }

    /**
     * MatterEventFactory receives the event id, the name used as this event's key in the trait
     * factory's event map, the payload adapter, and this class's constructor as the builder.
     */
    companion object :
      EventFactory<PauseUnpauseFollowUpEvent>(
        MatterEventFactory(ExtendedOperationalStateTrait.PauseUnpauseFollowUpImpl.id, "PauseUnpauseFollowUp", ExtendedOperationalStateTrait.PauseUnpauseFollowUpImpl.Adapter, ::PauseUnpauseFollowUpEvent)
      )
  }

  /**
   * Same shape as PauseUnpauseFollowUpEvent, for the StartStopErrorFollowUp payload with event id
   * 0x1.
   */
  class StartStopErrorFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedOperationalStateTrait.StartStopErrorFollowUp,
  ) : Event, ExtendedOperationalStateTrait.StartStopErrorFollowUp by data {
    override val eventId: String = ExtendedOperationalStateTrait.StartStopErrorFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StartStopErrorFollowUpEvent($eventName, $timestamp, $data)"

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
              ExtendedOperationalStateTrait.StartStopErrorFollowUpImpl()
          }
      }
    }

    companion object :
      EventFactory<StartStopErrorFollowUpEvent>(
        MatterEventFactory(ExtendedOperationalStateTrait.StartStopErrorFollowUpImpl.id, "StartStopErrorFollowUp", ExtendedOperationalStateTrait.StartStopErrorFollowUpImpl.Adapter, ::StartStopErrorFollowUpEvent)
      )
  }

  /**
   * Same shape again, for the StartStopFollowUp payload with event id 0x2.
   */
  class StartStopFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedOperationalStateTrait.StartStopFollowUp,
  ) : Event, ExtendedOperationalStateTrait.StartStopFollowUp by data {
    override val eventId: String = ExtendedOperationalStateTrait.StartStopFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StartStopFollowUpEvent($eventName, $timestamp, $data)"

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
              ExtendedOperationalStateTrait.StartStopFollowUpImpl()
          }
      }
    }

    companion object :
      EventFactory<StartStopFollowUpEvent>(
        MatterEventFactory(ExtendedOperationalStateTrait.StartStopFollowUpImpl.id, "StartStopFollowUp", ExtendedOperationalStateTrait.StartStopFollowUpImpl.Adapter, ::StartStopFollowUpEvent)
      )
  }

  /**
   * The event map keys equal the names given to each event's MatterEventFactory. The "Feature" key
   * equals Attribute.featureMap's typeName, and Feature is the only bitmap that gets an adapter.
   */
  companion object :
    TraitFactory<ExtendedOperationalState>(
      MatterTraitFactory(
        ExtendedOperationalStateTrait.id,
        ExtendedOperationalStateTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ExtendedOperationalStateTrait.Feature.adapter),
        ::ExtendedOperationalStateImpl,
        mapOf("PauseUnpauseFollowUp" to PauseUnpauseFollowUpEvent, "StartStopErrorFollowUp" to StartStopErrorFollowUpEvent, "StartStopFollowUp" to StartStopFollowUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the eleven entries; a tag that no entry has, such as 0xfffa, returns
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the Kotlin-style fieldName, so "operationZones" finds an entry, but
     * "OperationZones", the name the adapter uses when reading, returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedOperationalState"
  }
}
