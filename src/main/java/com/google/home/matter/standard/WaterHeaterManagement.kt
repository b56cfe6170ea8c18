/*
 * Exposes the water heater management cluster as a trait with attributes, two commands and two
 * events. The Attribute and Command enums record names, tags and types. Each event class wraps a
 * payload decoded by WaterHeaterManagementTrait, delegates its fields to that payload, and adds
 * the event name, importance, number and time. The companion registers several things with one
 * MatterTraitFactory: the attribute adapter, the enum and bitmap adapters keyed by type name, the
 * implementation constructor, and both event factories keyed by event name. It also answers
 * attribute lookups by tag or by name.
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

/** The Matter cluster WaterHeaterManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WaterHeaterManagement : MatterTrait, WaterHeaterManagementTrait.Attributes, WaterHeaterManagementCommands {
  override val factory: TraitFactory<WaterHeaterManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * The six cluster attributes are nullable and the global ones from 0xfff8u up are not. The
   * typeName strings here are the keys the companion uses to find enum and bitmap adapters, so
   * renaming one needs the matching map key changed.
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
    heaterTypes("heaterTypes", 0x0u, "WaterHeaterHeatSourceBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    heatDemand("heatDemand", 0x1u, "WaterHeaterHeatSourceBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    tankVolume("tankVolume", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    estimatedHeatRequired("estimatedHeatRequired", 0x3u, "Long", Type.Long, false, NoOpDescriptor, true),
    tankPercentage("tankPercentage", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    boostState("boostState", 0x5u, "BoostStateEnum", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WaterHeaterManagementStructDescriptor()
    }
  }

  /**
   * These tags match the command ids that BoostCommand and CancelBoostCommand build in
   * WaterHeaterManagementTrait, 0x0u and 0x1u.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    boost("Boost", 0x0u),
    cancelBoost("CancelBoost", 0x1u);
  }

  /**
   * Holds the fields MatterEventFactory passes to the constructor. The BoostEnded payload has no
   * fields, so data adds nothing beyond its type.
   */
  class BoostEndedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: WaterHeaterManagementTrait.BoostEnded,
  ) : Event, WaterHeaterManagementTrait.BoostEnded by data {
    override val eventId: String = WaterHeaterManagementTrait.BoostEndedImpl.id.toString()

    /**
     * The timestamp arrives as epoch milliseconds; a value of 1500 becomes 1.5 seconds after the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "BoostEndedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * There are no fields, so the descriptor map is empty and toStruct ignores its input,
       * returning a new BoostEndedImpl each time.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              WaterHeaterManagementTrait.BoostEndedImpl()
          }
      }
    }

    /**
     * Keyed by the event id on BoostEndedImpl and by the name "BoostEnded". The trait factory
     * registers this companion under that same name.
     */
    companion object :
      EventFactory<BoostEndedEvent>(
        MatterEventFactory(WaterHeaterManagementTrait.BoostEndedImpl.id, "BoostEnded", WaterHeaterManagementTrait.BoostEndedImpl.Adapter, ::BoostEndedEvent)
      )
  }

  class BoostStartedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: WaterHeaterManagementTrait.BoostStarted,
  ) : Event, WaterHeaterManagementTrait.BoostStarted by data {
    /**
     * Taken from BoostStartedImpl's event id, which is event 0x0u of the cluster.
     */
    override val eventId: String = WaterHeaterManagementTrait.BoostStartedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "BoostStartedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * This is the only field. It is nullable, so the payload can hold no boost info.
       */
      boostInfo("boostInfo", 0x0u, "WaterHeaterBoostInfoStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing boostInfo key reads as null, and the nullable cast accepts it, giving a
            // BoostStartedImpl with boostInfo null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              WaterHeaterManagementTrait.BoostStartedImpl(fields[boostInfo] as WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct?)
          }
      }
    }

    companion object :
      EventFactory<BoostStartedEvent>(
        MatterEventFactory(WaterHeaterManagementTrait.BoostStartedImpl.id, "BoostStarted", WaterHeaterManagementTrait.BoostStartedImpl.Adapter, ::BoostStartedEvent)
      )
  }

  /**
   * The enum map holds BoostStateEnum, and the bitmap map holds WaterHeaterHeatSourceBitmap and
   * Feature, each keyed by the typeName used in Attribute. Both events are registered under their
   * event names.
   */
  companion object :
    TraitFactory<WaterHeaterManagement>(
      MatterTraitFactory(
        WaterHeaterManagementTrait.id,
        WaterHeaterManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("BoostStateEnum" to WaterHeaterManagementTrait.BoostStateEnum.adapter),
        mapOf("WaterHeaterHeatSourceBitmap" to WaterHeaterManagementTrait.WaterHeaterHeatSourceBitmap.adapter, "Feature" to WaterHeaterManagementTrait.Feature.adapter),
        ::WaterHeaterManagementImpl,
        mapOf("BoostEnded" to BoostEndedEvent, "BoostStarted" to BoostStartedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the eleven entries. For example, 0x5u finds boostState, and an unlisted
     * tag such as 0x6u gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WaterHeaterManagement"
  }
}
