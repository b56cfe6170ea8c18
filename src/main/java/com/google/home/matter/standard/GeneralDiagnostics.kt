/*
 * Describes the Matter GeneralDiagnostics cluster to the generic trait layer. The Attribute and
 * Command enums map each member to its wire tag and type, and the four event classes wrap decoded
 * event payloads. The companion TraitFactory ties these to the adapters and data classes in
 * GeneralDiagnosticsTrait: it is handed the Attributes adapter, the enum and bitmap adapters keyed
 * by type name, the GeneralDiagnosticsImpl constructor and the event factories keyed by event
 * name. Those string keys are the same strings used as typeName in the Attribute entries and as
 * the name given to each MatterEventFactory, so a rename on one side has to be matched on the
 * other.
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

/** The Matter cluster GeneralDiagnostics as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface GeneralDiagnostics : MatterTrait, GeneralDiagnosticsTrait.Attributes, GeneralDiagnosticsCommands {
  /**
   * Returning the companion gives every instance one shared factory object, so attribute lookups
   * and adapters are not duplicated per instance.
   */
  override val factory: TraitFactory<GeneralDiagnostics>
    get() = Companion

  /**
   * GeneralDiagnosticsImpl answers this by looking for the attribute's tag in attributeList, so
   * the result depends on which attributes the device reported.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * GeneralDiagnosticsImpl answers this by looking for the command's tag in acceptedCommandList.
   * Command holds only the request tags 0x0, 0x1 and 0x3, never the response tags.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the attribute id used on the wire, and Attributes.getFieldValueById
   * switches on the same literals. isNullable is true for the ten cluster attributes and false for
   * the five global ones, matching the nullable and non-null casts in
   * GeneralDiagnosticsAttributeStructDescriptor.toStruct.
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
     * typeEnum is Struct and isList is true, so the value is a list of NetworkInterface, decoded
     * through the struct adapter that Attributes.read registers for tag 0x0.
     */
    networkInterfaces("networkInterfaces", 0x0u, "NetworkInterface", Type.Struct, true, NoOpDescriptor, true),
    rebootCount("rebootCount", 0x1u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    upTime("upTime", 0x2u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    totalOperationalHours("totalOperationalHours", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    bootReason("bootReason", 0x4u, "BootReasonEnum", Type.Enum, false, NoOpDescriptor, true),
    activeHardwareFaults("activeHardwareFaults", 0x5u, "HardwareFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    activeRadioFaults("activeRadioFaults", 0x6u, "RadioFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    activeNetworkFaults("activeNetworkFaults", 0x7u, "NetworkFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    testEventTriggersEnabled("testEventTriggersEnabled", 0x8u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    /**
     * Tag 0x9 is skipped, so the tags are not contiguous; getAttributeById(0x9u) returns null.
     */
    deviceLoadStatus("deviceLoadStatus", 0xau, "DeviceLoadStruct", Type.Struct, false, NoOpDescriptor, true),
    /**
     * The tags from 0xfff8 up are the global attributes. They are not nullable, and
     * Attributes.read adds them to attributeList unconditionally.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Returned by the default descriptor getter of Attributes, so one descriptor built from
       * these same entries serves every attributes value.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = GeneralDiagnosticsAttributeStructDescriptor()
    }
  }

  /**
   * Tags are request command ids. They equal the requestId tags of TestEventTriggerCommand,
   * TimeSnapshotCommand and PayloadTestRequestCommand, and they are what supports(command) looks
   * for in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    testEventTrigger("TestEventTrigger", 0x0u),
    timeSnapshot("TimeSnapshot", 0x1u),
    payloadTestRequest("PayloadTestRequest", 0x3u);
  }

  /**
   * Pairs event metadata with a decoded BootReason payload. The interface is delegated to data, so
   * bootReason reads straight through to it.
   */
  class BootReasonEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: GeneralDiagnosticsTrait.BootReason,
  ) : Event, GeneralDiagnosticsTrait.BootReason by data {
    /**
     * Derived from the ScopedEventId in BootReasonImpl, so the event id and the adapter that
     * decodes the payload come from one value.
     */
    override val eventId: String = GeneralDiagnosticsTrait.BootReasonImpl.id.toString()

    /**
     * The raw timestamp is taken as milliseconds since the epoch; for example, 1500 becomes an
     * Instant 1.5 seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * The payload is the data object itself, exposed as a generic ClusterStruct whose descriptor
     * is EventFields.structDescriptor.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "BootReasonEvent($eventName, $timestamp, $data)"

    /**
     * Field table for the event payload. Its single bootReason field is nullable, matching the
     * nullable cast in toStruct and the getNullable call in BootReasonImpl.read.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      bootReason("bootReason", 0x0u, "BootReasonEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing bootReason key yields null, which the nullable cast accepts, so toStruct
            // builds a payload with bootReason null instead of throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              GeneralDiagnosticsTrait.BootReasonImpl(fields[bootReason] as GeneralDiagnosticsTrait.BootReasonEnum?)
          }
      }
    }

    /**
     * ::BootReasonEvent is handed to MatterEventFactory together with the payload's event id and
     * adapter, so decoding and construction for the name BootReason are set up in one place.
     */
    companion object :
      EventFactory<BootReasonEvent>(
        MatterEventFactory(GeneralDiagnosticsTrait.BootReasonImpl.id, "BootReason", GeneralDiagnosticsTrait.BootReasonImpl.Adapter, ::BootReasonEvent)
      )
  }

  /**
   * Same shape as BootReasonEvent, with a payload of two fault lists, current and previous.
   */
  class HardwareFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: GeneralDiagnosticsTrait.HardwareFaultChange,
  ) : Event, GeneralDiagnosticsTrait.HardwareFaultChange by data {
    override val eventId: String = GeneralDiagnosticsTrait.HardwareFaultChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "HardwareFaultChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      current("current", 0x0u, "HardwareFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "HardwareFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Both lists are cast nullable, so a missing key gives null for that side only, and
            // the other list is still filled.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              GeneralDiagnosticsTrait.HardwareFaultChangeImpl(fields[current] as List<GeneralDiagnosticsTrait.HardwareFaultEnum>?, fields[previous] as List<GeneralDiagnosticsTrait.HardwareFaultEnum>?)
          }
      }
    }

    companion object :
      EventFactory<HardwareFaultChangeEvent>(
        MatterEventFactory(GeneralDiagnosticsTrait.HardwareFaultChangeImpl.id, "HardwareFaultChange", GeneralDiagnosticsTrait.HardwareFaultChangeImpl.Adapter, ::HardwareFaultChangeEvent)
      )
  }

  /**
   * Same shape as HardwareFaultChangeEvent, with NetworkFaultEnum lists and the event id taken
   * from NetworkFaultChangeImpl.
   */
  class NetworkFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: GeneralDiagnosticsTrait.NetworkFaultChange,
  ) : Event, GeneralDiagnosticsTrait.NetworkFaultChange by data {
    override val eventId: String = GeneralDiagnosticsTrait.NetworkFaultChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "NetworkFaultChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      current("current", 0x0u, "NetworkFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "NetworkFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              GeneralDiagnosticsTrait.NetworkFaultChangeImpl(fields[current] as List<GeneralDiagnosticsTrait.NetworkFaultEnum>?, fields[previous] as List<GeneralDiagnosticsTrait.NetworkFaultEnum>?)
          }
      }
    }

    companion object :
      EventFactory<NetworkFaultChangeEvent>(
        MatterEventFactory(GeneralDiagnosticsTrait.NetworkFaultChangeImpl.id, "NetworkFaultChange", GeneralDiagnosticsTrait.NetworkFaultChangeImpl.Adapter, ::NetworkFaultChangeEvent)
      )
  }

  /**
   * Same shape as HardwareFaultChangeEvent, with RadioFaultEnum lists and the event id taken from
   * RadioFaultChangeImpl.
   */
  class RadioFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: GeneralDiagnosticsTrait.RadioFaultChange,
  ) : Event, GeneralDiagnosticsTrait.RadioFaultChange by data {
    override val eventId: String = GeneralDiagnosticsTrait.RadioFaultChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "RadioFaultChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      current("current", 0x0u, "RadioFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "RadioFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              GeneralDiagnosticsTrait.RadioFaultChangeImpl(fields[current] as List<GeneralDiagnosticsTrait.RadioFaultEnum>?, fields[previous] as List<GeneralDiagnosticsTrait.RadioFaultEnum>?)
          }
      }
    }

    companion object :
      EventFactory<RadioFaultChangeEvent>(
        MatterEventFactory(GeneralDiagnosticsTrait.RadioFaultChangeImpl.id, "RadioFaultChange", GeneralDiagnosticsTrait.RadioFaultChangeImpl.Adapter, ::RadioFaultChangeEvent)
      )
  }

  /**
   * The factory receives the cluster id, the Attributes adapter, the Attribute entries, enum
   * adapters keyed by type name, the Feature bitmap adapter, the constructor for
   * GeneralDiagnosticsImpl and event factories keyed by event name. InterfaceTypeEnum is
   * registered although no Attribute has that typeName; it is the type of NetworkInterface.type.
   */
  companion object :
    TraitFactory<GeneralDiagnostics>(
      MatterTraitFactory(
        GeneralDiagnosticsTrait.id,
        GeneralDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("BootReasonEnum" to GeneralDiagnosticsTrait.BootReasonEnum.adapter, "HardwareFaultEnum" to GeneralDiagnosticsTrait.HardwareFaultEnum.adapter, "InterfaceTypeEnum" to GeneralDiagnosticsTrait.InterfaceTypeEnum.adapter, "NetworkFaultEnum" to GeneralDiagnosticsTrait.NetworkFaultEnum.adapter, "RadioFaultEnum" to GeneralDiagnosticsTrait.RadioFaultEnum.adapter),
        mapOf("Feature" to GeneralDiagnosticsTrait.Feature.adapter),
        ::GeneralDiagnosticsImpl,
        mapOf("BootReason" to BootReasonEvent, "HardwareFaultChange" to HardwareFaultChangeEvent, "NetworkFaultChange" to NetworkFaultChangeEvent, "RadioFaultChange" to RadioFaultChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the fifteen entries. An unknown tag such as 0x9 or 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "rebootCount" finds an entry, but "RebootCount", the name
     * passed when reading the payload, gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "GeneralDiagnostics"
  }
}
