/*
 * Models the PushAvStreamTransport cluster as a trait that combines the attribute view of
 * PushAvStreamTransportTrait.Attributes with the command interface. It also supplies the field
 * tables that generic code uses to find attributes, commands and events by tag or name. The
 * companion TraitFactory joins these parts into one MatterTraitFactory: the cluster id, the
 * attribute adapter, the enum and bitmap adapters keyed by type name, the
 * ::PushAvStreamTransportImpl constructor and the two event factories. Each event class holds a
 * decoded payload and delegates to it, so the payload's fields read straight through while the
 * event adds name, timestamp, importance and number.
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

/** The Matter cluster PushAvStreamTransport as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PushAvStreamTransport : MatterTrait, PushAvStreamTransportTrait.Attributes, PushAvStreamTransportCommands {
  /**
   * Every implementation returns the companion object here, so code holding any instance reaches
   * the same shared attribute, command and event tables.
   */
  override val factory: TraitFactory<PushAvStreamTransport>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags here must match those that PushAvStreamTransportTrait.Attributes.Adapter reads and
   * writes, because the companion's getAttributeById searches this enum by tag. The two cluster
   * attributes at 0x0 and 0x1 are lists marked nullable; the global ones from 0xfff8 up are not
   * nullable.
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
    supportedFormats("supportedFormats", 0x0u, "SupportedFormatStruct", Type.Struct, true, NoOpDescriptor, true),
    currentConnections("currentConnections", 0x1u, "TransportConfigurationStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Attributes.descriptor returns this same descriptor for every attribute snapshot, so a
       * generic walk over any instance uses this one table.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PushAvStreamTransportAttributeStructDescriptor()
    }
  }

  /**
   * Only request tags appear here. Tags 0x1 and 0x7 are used as response ids by
   * AllocatePushTransportCommand and FindTransportCommand in PushAvStreamTransportTrait, so they
   * are absent from this list.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    allocatePushTransport("AllocatePushTransport", 0x0u),
    deallocatePushTransport("DeallocatePushTransport", 0x2u),
    modifyPushTransport("ModifyPushTransport", 0x3u),
    setTransportStatus("SetTransportStatus", 0x4u),
    manuallyTriggerTransport("ManuallyTriggerTransport", 0x5u),
    findTransport("FindTransport", 0x6u);
  }

  /**
   * Reading connectionId or triggerType on the event returns the payload's own value through
   * delegation to data, and that value is null when the device sent null. toString prints data, so
   * the output shows the payload's own text form.
   */
  class PushTransportBeginEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PushAvStreamTransportTrait.PushTransportBegin,
  ) : Event, PushAvStreamTransportTrait.PushTransportBegin by data {
    /**
     * Taken from the scoped event id on the adapter, so every instance of this class reports the
     * same eventId whatever its payload.
     */
    override val eventId: String = PushAvStreamTransportTrait.PushTransportBeginImpl.id.toString()

    /**
     * The constructor receives epoch milliseconds and converts them to an Instant once; for
     * example, 1500 becomes one and a half seconds past the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PushTransportBeginEvent($eventName, $timestamp, $data)"

    /**
     * Every field is marked nullable, matching the nullable properties of PushTransportBegin. The
     * tags 0x0 to 0x4 must agree with PushTransportBeginImpl.Adapter and with
     * PushTransportBegin.getFieldValueById.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true),
      triggerType("triggerType", 0x1u, "TransportTriggerTypeEnum", Type.Enum, false, true),
      activationReason("activationReason", 0x2u, "TriggerActivationReasonEnum", Type.Enum, false, true),
      containerType("containerType", 0x3u, "ContainerFormatEnum", Type.Enum, false, true),
      cmafSessionNumber("cmafSessionNumber", 0x4u, "ULong", Type.ULong, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing map entry reads as null and gives a null field, because every cast is to a
            // nullable type. A value of the wrong type makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PushAvStreamTransportTrait.PushTransportBeginImpl(fields[connectionId] as UShort?, fields[triggerType] as PushAvStreamTransportTrait.TransportTriggerTypeEnum?, fields[activationReason] as PushAvStreamTransportTrait.TriggerActivationReasonEnum?, fields[containerType] as PushAvStreamTransportTrait.ContainerFormatEnum?, fields[cmafSessionNumber] as ULong?)
          }
      }
    }

    /**
     * Registers the event under its scoped id and the name "PushTransportBegin". It decodes with
     * PushTransportBeginImpl.Adapter and builds the event through the constructor reference, so
     * the constructor's parameter order is part of this contract.
     */
    companion object :
      EventFactory<PushTransportBeginEvent>(
        MatterEventFactory(PushAvStreamTransportTrait.PushTransportBeginImpl.id, "PushTransportBegin", PushAvStreamTransportTrait.PushTransportBeginImpl.Adapter, ::PushTransportBeginEvent)
      )
  }

  /**
   * Same layout as PushTransportBeginEvent, applied to the three-field PushTransportEnd payload.
   */
  class PushTransportEndEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PushAvStreamTransportTrait.PushTransportEnd,
  ) : Event, PushAvStreamTransportTrait.PushTransportEnd by data {
    override val eventId: String = PushAvStreamTransportTrait.PushTransportEndImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PushTransportEndEvent($eventName, $timestamp, $data)"

    /**
     * containerType has tag 0x1 here but 0x3 in the begin event, so the two tables cannot be
     * swapped even though they share field names.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true),
      containerType("containerType", 0x1u, "ContainerFormatEnum", Type.Enum, false, true),
      cmafSessionNumber("cmafSessionNumber", 0x2u, "ULong", Type.ULong, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PushAvStreamTransportTrait.PushTransportEndImpl(fields[connectionId] as UShort?, fields[containerType] as PushAvStreamTransportTrait.ContainerFormatEnum?, fields[cmafSessionNumber] as ULong?)
          }
      }
    }

    companion object :
      EventFactory<PushTransportEndEvent>(
        MatterEventFactory(PushAvStreamTransportTrait.PushTransportEndImpl.id, "PushTransportEnd", PushAvStreamTransportTrait.PushTransportEndImpl.Adapter, ::PushTransportEndEvent)
      )
  }

  /**
   * The keys of the enum map and the bitmap map are the typeName strings used in Attribute and in
   * the struct field tables of PushAvStreamTransportTrait, such as "Feature" for featureMap. A
   * name changed in one place must change in the other.
   */
  companion object :
    TraitFactory<PushAvStreamTransport>(
      MatterTraitFactory(
        PushAvStreamTransportTrait.id,
        PushAvStreamTransportTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("CMAFInterfaceEnum" to PushAvStreamTransportTrait.CMAFInterfaceEnum.adapter, "ContainerFormatEnum" to PushAvStreamTransportTrait.ContainerFormatEnum.adapter, "IngestMethodsEnum" to PushAvStreamTransportTrait.IngestMethodsEnum.adapter, "StreamUsageEnum" to PushAvStreamTransportTrait.StreamUsageEnum.adapter, "TransportStatusEnum" to PushAvStreamTransportTrait.TransportStatusEnum.adapter, "TransportTriggerTypeEnum" to PushAvStreamTransportTrait.TransportTriggerTypeEnum.adapter, "TriggerActivationReasonEnum" to PushAvStreamTransportTrait.TriggerActivationReasonEnum.adapter),
        mapOf("Feature" to PushAvStreamTransportTrait.Feature.adapter),
        ::PushAvStreamTransportImpl,
        mapOf("PushTransportBegin" to PushTransportBeginEvent, "PushTransportEnd" to PushTransportEndEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the seven Attribute entries; an unknown tag or name gives null rather
     * than throwing.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PushAvStreamTransport"
  }
}
