/*
 * The BasicInformation trait as callers see it: a field table that maps each attribute to its wire
 * tag and type, a one-entry command table, four event wrappers and a companion factory. The
 * companion hands MatterTraitFactory the cluster id, BasicInformationTrait.Attributes.Adapter for
 * decoding attributes, adapters keyed by enum and bitmap type name, the ::BasicInformationImpl
 * constructor and the event companions keyed by event name. Each event companion decodes its
 * payload with the matching BasicInformationTrait Impl adapter and wraps the result with its event
 * constructor. The Attribute and EventFields enums back struct descriptors that let generic code
 * turn a tag into a field and a field map back into a struct.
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

/** The Matter cluster BasicInformation as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface BasicInformation : MatterTrait, BasicInformationTrait.Attributes, BasicInformationCommands, Updatable<BasicInformation, BasicInformationTrait.MutableAttributes> {
  /**
   * Every instance returns the one companion object, so anything holding a trait reaches the same
   * id, adapters and attribute lookups.
   */
  override val factory: TraitFactory<BasicInformation>
    get() = Companion

  /**
   * BasicInformationImpl answers this by looking the attribute's tag up in the attributeList it
   * holds, so the answer reflects the device data rather than this enum.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Answered by looking the command's tag up in acceptedCommandList; mfgSpecificPing, tag 0x0,
   * counts as supported only if 0x0 is in that list.
   */
  fun supports(command: Command): Boolean

  /**
   * Tags are wire ids, not ordinals: configurationVersion is entry 23 counting from zero but has
   * tag 0x18 (24), since no entry has 0x17, so lookups must compare tag. isNullable is true for
   * the 24 cluster attributes and false for the five global ones, in step with the nullable and
   * non-null properties of Attributes; isList is true only for the three UInt lists.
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
    dataModelRevision("dataModelRevision", 0x0u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    vendorName("vendorName", 0x1u, "String", Type.String, false, NoOpDescriptor, true),
    vendorId("vendorId", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    productName("productName", 0x3u, "String", Type.String, false, NoOpDescriptor, true),
    productId("productId", 0x4u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    nodeLabel("nodeLabel", 0x5u, "String", Type.String, false, NoOpDescriptor, true),
    location("location", 0x6u, "String", Type.String, false, NoOpDescriptor, true),
    hardwareVersion("hardwareVersion", 0x7u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    hardwareVersionString("hardwareVersionString", 0x8u, "String", Type.String, false, NoOpDescriptor, true),
    softwareVersion("softwareVersion", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    softwareVersionString("softwareVersionString", 0xau, "String", Type.String, false, NoOpDescriptor, true),
    manufacturingDate("manufacturingDate", 0xbu, "String", Type.String, false, NoOpDescriptor, true),
    partNumber("partNumber", 0xcu, "String", Type.String, false, NoOpDescriptor, true),
    productUrl("productUrl", 0xdu, "String", Type.String, false, NoOpDescriptor, true),
    productLabel("productLabel", 0xeu, "String", Type.String, false, NoOpDescriptor, true),
    serialNumber("serialNumber", 0xfu, "String", Type.String, false, NoOpDescriptor, true),
    localConfigDisabled("localConfigDisabled", 0x10u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    reachable("reachable", 0x11u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    uniqueId("uniqueId", 0x12u, "String", Type.String, false, NoOpDescriptor, true),
    /**
     * Struct-typed entries name their Kotlin class in typeName; Attributes.Adapter decodes tags
     * 0x13 and 0x14 with CapabilityMinimaStruct.Adapter and ProductAppearanceStruct.Adapter.
     */
    capabilityMinima("capabilityMinima", 0x13u, "CapabilityMinimaStruct", Type.Struct, false, NoOpDescriptor, true),
    productAppearance("productAppearance", 0x14u, "ProductAppearanceStruct", Type.Struct, false, NoOpDescriptor, true),
    specificationVersion("specificationVersion", 0x15u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    maxPathsPerInvoke("maxPathsPerInvoke", 0x16u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    configurationVersion("configurationVersion", 0x18u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is the key under which the companion registers Feature.adapter among
     * the bitmap adapters.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * Returned by the descriptor getter of every Attributes instance, so all of them share this
     * one object.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = BasicInformationAttributeStructDescriptor()
    }
  }

  /**
   * supports(command) compares tag with acceptedCommandList, and MfgSpecificPingCommand.requestId
   * is built with the same 0x0, so the two numbers must change together.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    // MfgSpecificPing is in no current specification data: numbered in this file
    mfgSpecificPing("MfgSpecificPing", 0x0u);
  }

  /**
   * An event envelope around a decoded Leave payload: eventName, importance and number come from
   * the envelope, while fabricIndex is served by delegation to data, so event.fabricIndex and
   * event.data.fabricIndex are the same value.
   */
  class LeaveEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BasicInformationTrait.Leave,
  ) : Event, BasicInformationTrait.Leave by data {
    /**
     * The string form of LeaveImpl.id, identical for every LeaveEvent, so it names the kind of
     * event rather than one occurrence.
     */
    override val eventId: String = BasicInformationTrait.LeaveImpl.id.toString()

    /**
     * The constructor's timestamp is read as milliseconds since the Unix epoch; 1500 becomes an
     * Instant 1.5 seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * The payload is data itself, so generic code sees the same Leave struct and its descriptor.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LeaveEvent($eventName, $timestamp, $data)"

    /**
     * One entry per payload member, numbered as LeaveImpl.Adapter reads and writes them
     * (fabricIndex at 0x0). The descriptor's toStruct uses a nullable cast, so a field map without
     * fabricIndex yields a LeaveImpl whose fabricIndex is null.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      fabricIndex("fabricIndex", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BasicInformationTrait.LeaveImpl(fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registered under "Leave" in the trait factory's event map; MatterEventFactory pairs
     * LeaveImpl.id with LeaveImpl.Adapter for decoding and ::LeaveEvent for building the wrapper.
     */
    companion object :
      EventFactory<LeaveEvent>(
        MatterEventFactory(BasicInformationTrait.LeaveImpl.id, "Leave", BasicInformationTrait.LeaveImpl.Adapter, ::LeaveEvent)
      )
  }

  /**
   * Same arrangement as LeaveEvent for a ReachableChanged payload; reachableNewValue is delegated
   * to data.
   */
  class ReachableChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BasicInformationTrait.ReachableChanged,
  ) : Event, BasicInformationTrait.ReachableChanged by data {
    override val eventId: String = BasicInformationTrait.ReachableChangedImpl.id.toString()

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
       * reachableNewValue is nullable and toStruct casts with Boolean?, so a missing entry gives a
       * payload holding null rather than an error.
       */
      reachableNewValue("reachableNewValue", 0x0u, "Boolean", Type.Boolean, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BasicInformationTrait.ReachableChangedImpl(fields[reachableNewValue] as Boolean?)
          }
      }
    }

    /**
     * Registered under "ReachableChanged", decoding with ReachableChangedImpl.Adapter and its id.
     */
    companion object :
      EventFactory<ReachableChangedEvent>(
        MatterEventFactory(BasicInformationTrait.ReachableChangedImpl.id, "ReachableChanged", BasicInformationTrait.ReachableChangedImpl.Adapter, ::ReachableChangedEvent)
      )
  }

  /**
   * Same arrangement as LeaveEvent; the ShutDown payload has no fields, so delegation adds only
   * its descriptor and field lookup.
   */
  class ShutDownEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BasicInformationTrait.ShutDown,
  ) : Event, BasicInformationTrait.ShutDown by data {
    override val eventId: String = BasicInformationTrait.ShutDownImpl.id.toString()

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
      /**
       * No entries: the descriptor's field map is empty and toStruct returns a new ShutDownImpl
       * whatever map it gets.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BasicInformationTrait.ShutDownImpl()
          }
      }
    }

    companion object :
      EventFactory<ShutDownEvent>(
        MatterEventFactory(BasicInformationTrait.ShutDownImpl.id, "ShutDown", BasicInformationTrait.ShutDownImpl.Adapter, ::ShutDownEvent)
      )
  }

  /**
   * Same arrangement as LeaveEvent; softwareVersion on the event is the one carried by the StartUp
   * payload, separate from the softwareVersion attribute.
   */
  class StartUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BasicInformationTrait.StartUp,
  ) : Event, BasicInformationTrait.StartUp by data {
    override val eventId: String = BasicInformationTrait.StartUpImpl.id.toString()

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
      softwareVersion("softwareVersion", 0x0u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing softwareVersion entry casts to null, giving StartUpImpl(null).
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BasicInformationTrait.StartUpImpl(fields[softwareVersion] as UInt?)
          }
      }
    }

    companion object :
      EventFactory<StartUpEvent>(
        MatterEventFactory(BasicInformationTrait.StartUpImpl.id, "StartUp", BasicInformationTrait.StartUpImpl.Adapter, ::StartUpEvent)
      )
  }

  /**
   * Wires the cluster together, and each string key must equal a name used elsewhere: "ColorEnum"
   * and "ProductFinishEnum" match the typeNames of the struct fields that use them, "Feature"
   * matches featureMap's typeName, and the event keys match the names given to each
   * MatterEventFactory.
   */
  companion object :
    TraitFactory<BasicInformation>(
      MatterTraitFactory(
        BasicInformationTrait.id,
        BasicInformationTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ColorEnum" to BasicInformationTrait.ColorEnum.adapter, "ProductFinishEnum" to BasicInformationTrait.ProductFinishEnum.adapter),
        mapOf("Feature" to BasicInformationTrait.Feature.adapter),
        ::BasicInformationImpl,
        mapOf("Leave" to LeaveEvent, "ReachableChanged" to ReachableChangedEvent, "ShutDown" to ShutDownEvent, "StartUp" to StartUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the 29 entries by wire tag; a tag no entry carries, such as 0x17, gives
     * null instead of throwing.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the lower camel-case fieldName, so "vendorName" finds an entry while the capitalised
     * label "VendorName" used by the adapters gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "BasicInformation"
  }
}
