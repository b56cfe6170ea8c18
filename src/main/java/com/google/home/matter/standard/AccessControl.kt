/*
 * Defines the AccessControl trait surface: the attribute and command tag tables, four event
 * wrappers and the factory that ties them to the cluster's adapters. The companion factory passes
 * MatterTraitFactory several things: the cluster id, the attribute adapter, the Attribute entries,
 * enum and bitmap adapters keyed by type name, the AccessControlImpl constructor and the four
 * event factories keyed by event name. Each event class wraps a decoded payload and delegates its
 * fields to it, adding the name, importance, number and a millisecond timestamp from the envelope.
 * Each EventFields enum's structDescriptor rebuilds the matching Impl payload from a field map.
 * Its tags therefore line up with the payload's getFieldValueById and with its adapter in
 * AccessControlTrait.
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

/** The Matter cluster AccessControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface AccessControl : MatterTrait, AccessControlTrait.Attributes, AccessControlCommands, Updatable<AccessControl, AccessControlTrait.MutableAttributes> {
  /**
   * Every instance reports the companion as its factory, so all AccessControl traits share the
   * attribute table, adapters and event factories declared below.
   */
  override val factory: TraitFactory<AccessControl>
    get() = Companion

  /**
   * AccessControlImpl answers this by looking for the attribute's tag in attributeList. For
   * example, acl (tag 0x0) counts as supported only when 0x0 is listed there.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * AccessControlImpl answers this by looking for the command's tag in acceptedCommandList.
   * reviewFabricRestrictions has tag 0x0, so it is supported only when that list holds 0.
   */
  fun supports(command: Command): Boolean

  /**
   * Attribute table: tag is the wire id, typeName names the value or element type and isList marks
   * list-valued attributes. The tags match AccessControlTrait.Attributes.getFieldValueById and the
   * tags used by its adapter's read and write, so a change here goes with a change there.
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
     * The cluster-specific attributes 0x0 to 0x7 are marked nullable, matching the nullable
     * properties of AccessControlTrait.Attributes. The global ones from 0xfff8 up are not
     * nullable.
     */
    acl("acl", 0x0u, "AccessControlEntryStruct", Type.Struct, true, NoOpDescriptor, true),
    extension("extension", 0x1u, "AccessControlExtensionStruct", Type.Struct, true, NoOpDescriptor, true),
    subjectsPerAccessControlEntry("subjectsPerAccessControlEntry", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    targetsPerAccessControlEntry("targetsPerAccessControlEntry", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    accessControlEntriesPerFabric("accessControlEntriesPerFabric", 0x4u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    commissioningArl("commissioningArl", 0x5u, "CommissioningAccessRestrictionEntryStruct", Type.Struct, true, NoOpDescriptor, true),
    arl("arl", 0x6u, "AccessRestrictionEntryStruct", Type.Struct, true, NoOpDescriptor, true),
    auxiliaryAcl("auxiliaryAcl", 0x7u, "AuxiliaryAccessStruct", Type.Struct, true, NoOpDescriptor, true),
    /**
     * Tags 0xfff8 onward are global attributes. 0xfffa is not among them, so
     * getAttributeById(0xfffau) returns null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName Feature is the same string used as the key of the bitmap adapter map passed to
     * the factory below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Every AccessControlTrait.Attributes value returns this as its descriptor.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = AccessControlAttributeStructDescriptor()
    }
  }

  /**
   * The tag is the command id that supports(Command) looks for in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    reviewFabricRestrictions("ReviewFabricRestrictions", 0x0u);
  }

  /**
   * Event wrapper: the payload fields come from data by delegation, while the name, importance and
   * number come from the event envelope passed by the factory.
   */
  class AccessControlEntryChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AccessControlTrait.AccessControlEntryChanged,
  ) : Event, AccessControlTrait.AccessControlEntryChanged by data {
    /**
     * Taken from the payload adapter's ScopedEventId, which is event 0x0 of the cluster, so every
     * instance carries the same eventId.
     */
    override val eventId: String = AccessControlTrait.AccessControlEntryChangedImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the epoch; 1500 becomes an Instant 1.5 seconds
     * after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the delegated payload object itself, which gives generic code field access through
     * its descriptor.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the name, the converted Instant and the payload's own toString.
     */
    override fun toString(): String = "AccessControlEntryChangedEvent($eventName, $timestamp, $data)"

    /**
     * Payload field table. The tags 0x1 to 0x4 and 0xfe match
     * AccessControlEntryChanged.getFieldValueById and its adapter. Every field is nullable,
     * matching the Impl's properties.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      adminNodeId("adminNodeId", 0x1u, "ULong", Type.ULong, false, true),
      adminPasscodeId("adminPasscodeId", 0x2u, "UShort", Type.UShort, false, true),
      changeType("changeType", 0x3u, "ChangeTypeEnum", Type.Enum, false, true),
      latestValue("latestValue", 0x4u, "AccessControlEntryStruct", Type.Struct, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keys are the UInt tags, so generic code can resolve tag 0x4 to latestValue.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, which each nullable cast accepts; a value of the wrong
            // type throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AccessControlTrait.AccessControlEntryChangedImpl(fields[adminNodeId] as ULong?, fields[adminPasscodeId] as UShort?, fields[changeType] as AccessControlTrait.ChangeTypeEnum?, fields[latestValue] as AccessControlTrait.AccessControlEntryStruct?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registers the wrapper under the name AccessControlEntryChanged. It pairs the payload
     * adapter, which decodes the data, with the constructor reference, which wraps the result.
     */
    companion object :
      EventFactory<AccessControlEntryChangedEvent>(
        MatterEventFactory(AccessControlTrait.AccessControlEntryChangedImpl.id, "AccessControlEntryChanged", AccessControlTrait.AccessControlEntryChangedImpl.Adapter, ::AccessControlEntryChangedEvent)
      )
  }

  /**
   * Same shape as AccessControlEntryChangedEvent, but for event 0x1, whose latestValue is an
   * AccessControlExtensionStruct.
   */
  class AccessControlExtensionChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AccessControlTrait.AccessControlExtensionChanged,
  ) : Event, AccessControlTrait.AccessControlExtensionChanged by data {
    /**
     * Event 0x1's scoped id, shared by all instances.
     */
    override val eventId: String = AccessControlTrait.AccessControlExtensionChangedImpl.id.toString()

    /**
     * Milliseconds since the epoch, as in the entry event.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AccessControlExtensionChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      adminNodeId("adminNodeId", 0x1u, "ULong", Type.ULong, false, true),
      adminPasscodeId("adminPasscodeId", 0x2u, "UShort", Type.UShort, false, true),
      changeType("changeType", 0x3u, "ChangeTypeEnum", Type.Enum, false, true),
      /**
       * The only difference from the entry event's table: tag 0x4 holds an
       * AccessControlExtensionStruct.
       */
      latestValue("latestValue", 0x4u, "AccessControlExtensionStruct", Type.Struct, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The casts mirror the field table; absent keys give null and mismatched types throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AccessControlTrait.AccessControlExtensionChangedImpl(fields[adminNodeId] as ULong?, fields[adminPasscodeId] as UShort?, fields[changeType] as AccessControlTrait.ChangeTypeEnum?, fields[latestValue] as AccessControlTrait.AccessControlExtensionStruct?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registers the wrapper under the name AccessControlExtensionChanged with the payload's
     * adapter.
     */
    companion object :
      EventFactory<AccessControlExtensionChangedEvent>(
        MatterEventFactory(AccessControlTrait.AccessControlExtensionChangedImpl.id, "AccessControlExtensionChanged", AccessControlTrait.AccessControlExtensionChangedImpl.Adapter, ::AccessControlExtensionChangedEvent)
      )
  }

  /**
   * Wrapper for event 0x3, whose payload holds only the admin node id and the fabric index.
   */
  class AuxiliaryAccessUpdatedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AccessControlTrait.AuxiliaryAccessUpdated,
  ) : Event, AccessControlTrait.AuxiliaryAccessUpdated by data {
    override val eventId: String = AccessControlTrait.AuxiliaryAccessUpdatedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AuxiliaryAccessUpdatedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The tag is 0x0 here, not 0x1 as in the two change events;
       * AuxiliaryAccessUpdated.getFieldValueById and its adapter use 0x0 as well.
       */
      adminNodeId("adminNodeId", 0x0u, "ULong", Type.ULong, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Both casts are nullable, so an empty map builds a payload of two nulls.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AccessControlTrait.AuxiliaryAccessUpdatedImpl(fields[adminNodeId] as ULong?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registers the wrapper under the name AuxiliaryAccessUpdated.
     */
    companion object :
      EventFactory<AuxiliaryAccessUpdatedEvent>(
        MatterEventFactory(AccessControlTrait.AuxiliaryAccessUpdatedImpl.id, "AuxiliaryAccessUpdated", AccessControlTrait.AuxiliaryAccessUpdatedImpl.Adapter, ::AuxiliaryAccessUpdatedEvent)
      )
  }

  /**
   * Wrapper for event 0x2, whose payload carries a token, two strings and the fabric index.
   */
  class FabricRestrictionReviewUpdateEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AccessControlTrait.FabricRestrictionReviewUpdate,
  ) : Event, AccessControlTrait.FabricRestrictionReviewUpdate by data {
    override val eventId: String = AccessControlTrait.FabricRestrictionReviewUpdateImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FabricRestrictionReviewUpdateEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Same ULong type as the token in ReviewFabricRestrictionsCommand.Response.
       */
      token("token", 0x0u, "ULong", Type.ULong, false, true),
      instruction("instruction", 0x1u, "String", Type.String, false, true),
      arlRequestFlowUrl("arlRequestFlowUrl", 0x2u, "String", Type.String, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Four nullable casts in tag order: 0x0, 0x1, 0x2, 0xfe.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AccessControlTrait.FabricRestrictionReviewUpdateImpl(fields[token] as ULong?, fields[instruction] as String?, fields[arlRequestFlowUrl] as String?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registers the wrapper under the name FabricRestrictionReviewUpdate.
     */
    companion object :
      EventFactory<FabricRestrictionReviewUpdateEvent>(
        MatterEventFactory(AccessControlTrait.FabricRestrictionReviewUpdateImpl.id, "FabricRestrictionReviewUpdate", AccessControlTrait.FabricRestrictionReviewUpdateImpl.Adapter, ::FabricRestrictionReviewUpdateEvent)
      )
  }

  /**
   * Supplies MatterTraitFactory with what it needs to build and decode the trait. The enum adapter
   * keys are the same strings as the typeName values in the field tables, for example
   * ChangeTypeEnum at tag 0x3 of the change events, and Feature matches featureMap's typeName.
   */
  companion object :
    TraitFactory<AccessControl>(
      MatterTraitFactory(
        AccessControlTrait.id,
        AccessControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AccessControlAuxiliaryTypeEnum" to AccessControlTrait.AccessControlAuxiliaryTypeEnum.adapter, "AccessControlEntryAuthModeEnum" to AccessControlTrait.AccessControlEntryAuthModeEnum.adapter, "AccessControlEntryPrivilegeEnum" to AccessControlTrait.AccessControlEntryPrivilegeEnum.adapter, "AccessRestrictionTypeEnum" to AccessControlTrait.AccessRestrictionTypeEnum.adapter, "ChangeTypeEnum" to AccessControlTrait.ChangeTypeEnum.adapter),
        mapOf("Feature" to AccessControlTrait.Feature.adapter),
        ::AccessControlImpl,
        mapOf("AccessControlEntryChanged" to AccessControlEntryChangedEvent, "AccessControlExtensionChanged" to AccessControlExtensionChangedEvent, "AuxiliaryAccessUpdated" to AuxiliaryAccessUpdatedEvent, "FabricRestrictionReviewUpdate" to FabricRestrictionReviewUpdateEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the 13 entries; an unknown tag gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName, so acl is found but Acl is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    /**
     * Prints the trait name only, not any attribute values.
     */
    override fun toString(): String = "AccessControl"
  }
}
