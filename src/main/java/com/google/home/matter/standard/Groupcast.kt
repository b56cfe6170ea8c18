/*
 * Exposes the Matter Groupcast cluster as a Home trait that joins the attribute view of
 * GroupcastTrait.Attributes with GroupcastCommands. The companion factory supplies the tables the
 * generic Matter layer decodes with, and its lookups search the Attribute enum by tag or by name.
 * Attribute and Command pair each name with its numeric tag. GroupcastTestingEvent wraps one
 * decoded GroupcastTesting payload with event metadata and forwards that payload's fields. Its
 * EventFields tell the generic layer how to rebuild the payload from a field map.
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

/** The Matter cluster Groupcast as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Groupcast : MatterTrait, GroupcastTrait.Attributes, GroupcastCommands {
  /**
   * Every instance reports the shared companion as its factory, so all Groupcast objects resolve
   * attributes and events through the same tables.
   */
  override val factory: TraitFactory<Groupcast>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the attribute id on the wire. isNullable is true only for the first five
   * entries, matching the nullable properties of GroupcastTrait.Attributes; the global entries
   * from 0xfff8 upward are not nullable.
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
    membership("membership", 0x0u, "MembershipStruct", Type.Struct, true, NoOpDescriptor, true),
    maxMembershipCount("maxMembershipCount", 0x1u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxMcastAddrCount("maxMcastAddrCount", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    usedMcastAddrCount("usedMcastAddrCount", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    fabricUnderTest("fabricUnderTest", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * featureMap uses the typeName Feature, the same string that keys the bitmap adapter map
     * handed to the factory below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = GroupcastAttributeStructDescriptor()
    }
  }

  /**
   * Tags are the command ids used by the request ids in GroupcastTrait; 0x2 is not a request here
   * because LeaveGroupCommand uses it as its response id.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    joinGroup("JoinGroup", 0x0u),
    leaveGroup("LeaveGroup", 0x1u),
    updateGroupKey("UpdateGroupKey", 0x3u),
    configureAuxiliaryAcl("ConfigureAuxiliaryAcl", 0x4u),
    groupcastTesting("GroupcastTesting", 0x5u);
  }

  /**
   * The event delegates the GroupcastTesting interface to data, so fields such as groupId read
   * straight from the wrapped payload.
   */
  class GroupcastTestingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: GroupcastTrait.GroupcastTesting,
  ) : Event, GroupcastTrait.GroupcastTesting by data {
    /**
     * Taken from the payload adapter's ScopedEventId, the same id the adapter unwraps when it
     * reads the payload.
     */
    override val eventId: String = GroupcastTrait.GroupcastTestingImpl.id.toString()

    /**
     * The raw timestamp is read as milliseconds since the Unix epoch; 1000, for example, becomes
     * one second after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GroupcastTestingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sourceIpAddress("sourceIpAddress", 0x0u, "ByteArray", Type.ByteArray, false, true),
      destinationIpAddress("destinationIpAddress", 0x1u, "ByteArray", Type.ByteArray, false, true),
      groupId("groupId", 0x2u, "UShort", Type.UShort, false, true),
      endpointId("endpointId", 0x3u, "UShort", Type.UShort, false, true),
      clusterId("clusterId", 0x4u, "UInt", Type.UInt, false, true),
      elementId("elementId", 0x5u, "UInt", Type.UInt, false, true),
      accessAllowed("accessAllowed", 0x6u, "Boolean", Type.Boolean, false, true),
      groupcastTestResult("groupcastTestResult", 0x7u, "GroupcastTestResultEnum", Type.Enum, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Every field is read with a nullable cast, so a key absent from the map gives a null
            // property in the rebuilt payload.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              GroupcastTrait.GroupcastTestingImpl(fields[sourceIpAddress] as ByteArray?, fields[destinationIpAddress] as ByteArray?, fields[groupId] as UShort?, fields[endpointId] as UShort?, fields[clusterId] as UInt?, fields[elementId] as UInt?, fields[accessAllowed] as Boolean?, fields[groupcastTestResult] as GroupcastTrait.GroupcastTestResultEnum?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Pairs the event id, the name GroupcastTesting and the payload adapter with the event
     * constructor; the same name keys this factory in the trait factory's event map.
     */
    companion object :
      EventFactory<GroupcastTestingEvent>(
        MatterEventFactory(GroupcastTrait.GroupcastTestingImpl.id, "GroupcastTesting", GroupcastTrait.GroupcastTestingImpl.Adapter, ::GroupcastTestingEvent)
      )
  }

  /**
   * Adapter maps are keyed by the typeName strings of the Field enums: the enum map covers the
   * three Enum-typed names and the bitmap map covers featureMap's Feature.
   */
  companion object :
    TraitFactory<Groupcast>(
      MatterTraitFactory(
        GroupcastTrait.id,
        GroupcastTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("GroupcastTestResultEnum" to GroupcastTrait.GroupcastTestResultEnum.adapter, "GroupcastTestingEnum" to GroupcastTrait.GroupcastTestingEnum.adapter, "MulticastAddrPolicyEnum" to GroupcastTrait.MulticastAddrPolicyEnum.adapter),
        mapOf("Feature" to GroupcastTrait.Feature.adapter),
        ::GroupcastImpl,
        mapOf("GroupcastTesting" to GroupcastTestingEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the ten entries; a tag not in the enum, such as 0x5, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and is case-sensitive: maxMembershipCount is found,
     * MaxMembershipCount is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Groupcast"
  }
}
