/*
 * Describes the Matter ZoneManagement cluster as a trait: its attributes, commands and two events,
 * ZoneStopped and ZoneTriggered. Each Attribute and event field entry pairs a name with its wire
 * tag, type name and nullability. The event classes wrap a decoded payload, convert a millisecond
 * timestamp to an Instant and delegate the payload's members to it. The companion factories hand
 * the trait and event factories their adapters, enum and bitmap adapters keyed by type name, event
 * factories and constructors. Attribute lookups by tag or by name scan Attribute.entries.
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

/** The Matter cluster ZoneManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ZoneManagement : MatterTrait, ZoneManagementTrait.Attributes, ZoneManagementCommands, Updatable<ZoneManagement, ZoneManagementTrait.MutableAttributes> {
  /**
   * Every implementation reports the single companion factory below, so tag and name lookups
   * behave the same whatever the instance.
   */
  override val factory: TraitFactory<ZoneManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Entries are not declared in tag order (zones 0x2, twoDCartesianMax 0x6, sensitivity 0x5), so
   * look attributes up by tag or name and never by ordinal.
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
    zones("zones", 0x2u, "ZoneInformationStruct", Type.Struct, true, NoOpDescriptor, true),
    twoDCartesianMax("twoDCartesianMax", 0x6u, "TwoDCartesianVertexStruct", Type.Struct, false, NoOpDescriptor, true),
    sensitivity("sensitivity", 0x5u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * Attributes with tags from 0xfff8 to 0xfffd are the only ones declared non-nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is the key the companion uses to find the bitmap adapter, so the two
     * strings must stay identical.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = com.google.home.google.ZoneManagementAttributeDescriptor()
    }
  }

  /**
   * Command tags are not contiguous, so a command's ordinal cannot stand in for its tag.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    createTwoDCartesianZone("CreateTwoDCartesianZone", 0x0u),
    updateTwoDCartesianZone("UpdateTwoDCartesianZone", 0x2u),
    removeZone("RemoveZone", 0x3u),
    createOrUpdateTrigger("CreateOrUpdateTrigger", 0x4u),
    removeTrigger("RemoveTrigger", 0x5u);
  }

  class ZoneStoppedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ZoneManagementTrait.ZoneStopped,
  ) : Event, ZoneManagementTrait.ZoneStopped by data {
    /**
     * Uses the payload type's id as a string, so every ZoneStoppedEvent shares one eventId.
     */
    override val eventId: String = ZoneManagementTrait.ZoneStoppedImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds, so 1500 becomes an Instant 1.5 seconds after the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ZoneStoppedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Both fields are nullable, which matches the nullable casts in toStruct.
       */
      zone("zone", 0x0u, "UShort", Type.UShort, false, true),
      reason("reason", 0x1u, "ZoneEventStoppedReasonEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A key missing from the map gives null, which the nullable casts accept. A value of
            // the wrong runtime type throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ZoneManagementTrait.ZoneStoppedImpl(fields[zone] as UShort?, fields[reason] as ZoneManagementTrait.ZoneEventStoppedReasonEnum?)
          }
      }
    }

    /**
     * The constructor reference is called with the same parameters as the primary constructor, so
     * reordering those parameters breaks this factory.
     */
    companion object :
      EventFactory<ZoneStoppedEvent>(
        MatterEventFactory(ZoneManagementTrait.ZoneStoppedImpl.id, "ZoneStopped", ZoneManagementTrait.ZoneStoppedImpl.Adapter, ::ZoneStoppedEvent)
      )
  }

  /**
   * Mirrors ZoneStoppedEvent, but its reason field uses the triggered-reason enum and its own
   * payload id.
   */
  class ZoneTriggeredEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ZoneManagementTrait.ZoneTriggered,
  ) : Event, ZoneManagementTrait.ZoneTriggered by data {
    override val eventId: String = ZoneManagementTrait.ZoneTriggeredImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ZoneTriggeredEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      zone("zone", 0x0u, "UShort", Type.UShort, false, true),
      reason("reason", 0x1u, "ZoneEventTriggeredReasonEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // As in ZoneStoppedEvent, a missing field becomes null and a wrongly typed one throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ZoneManagementTrait.ZoneTriggeredImpl(fields[zone] as UShort?, fields[reason] as ZoneManagementTrait.ZoneEventTriggeredReasonEnum?)
          }
      }
    }

    companion object :
      EventFactory<ZoneTriggeredEvent>(
        MatterEventFactory(ZoneManagementTrait.ZoneTriggeredImpl.id, "ZoneTriggered", ZoneManagementTrait.ZoneTriggeredImpl.Adapter, ::ZoneTriggeredEvent)
      )
  }

  /**
   * The enum adapter map is keyed by the typeName strings of the fields. For example, the reason
   * field's "ZoneEventTriggeredReasonEnum" must match a key here to be decoded.
   */
  companion object :
    TraitFactory<ZoneManagement>(
      MatterTraitFactory(
        ZoneManagementTrait.id,
        ZoneManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ZoneEventStoppedReasonEnum" to ZoneManagementTrait.ZoneEventStoppedReasonEnum.adapter, "ZoneEventTriggeredReasonEnum" to ZoneManagementTrait.ZoneEventTriggeredReasonEnum.adapter, "ZoneSourceEnum" to ZoneManagementTrait.ZoneSourceEnum.adapter, "ZoneTypeEnum" to ZoneManagementTrait.ZoneTypeEnum.adapter, "ZoneUseEnum" to ZoneManagementTrait.ZoneUseEnum.adapter),
        mapOf("Feature" to ZoneManagementTrait.Feature.adapter),
        ::ZoneManagementImpl,
        mapOf("ZoneStopped" to ZoneStoppedEvent, "ZoneTriggered" to ZoneTriggeredEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans the entries in declaration order and returns the first with a matching tag, or null.
     * For example, 0x5 gives sensitivity, while 0x1 gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The name is compared exactly and case-sensitively with fieldName, so "zones" matches but
     * "Zones" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ZoneManagement"
  }
}
