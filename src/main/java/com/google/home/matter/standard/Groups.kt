/*
 * Describes the Groups cluster as a trait: suspend commands with batchable twins, tables of
 * attributes and commands with their wire tags, and the factory that builds instances. The
 * companion hands MatterTraitFactory the trait id, the attribute adapter, the attribute entries,
 * adapters keyed by bitmap type name and the GroupsImpl constructor, so instances it creates are
 * GroupsImpl. The supports methods let callers check an Attribute or Command against what a device
 * reports before using it.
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
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster Groups as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Groups : MatterTrait, GroupsTrait.Attributes {
  /**
   * Each suspend command has a Batchable twin with the same arguments and response type; the twin
   * returns a BatchableCommand instead of sending right away.
   */
  suspend fun addGroup(groupId: UShort, groupName: String): GroupsTrait.AddGroupCommand.Response

  fun addGroupBatchable(groupId: UShort, groupName: String): BatchableCommand<GroupsTrait.AddGroupCommand.Response>

  suspend fun viewGroup(groupId: UShort): GroupsTrait.ViewGroupCommand.Response

  fun viewGroupBatchable(groupId: UShort): BatchableCommand<GroupsTrait.ViewGroupCommand.Response>

  suspend fun getGroupMembership(groupList: List<UShort>): GroupsTrait.GetGroupMembershipCommand.Response

  fun getGroupMembershipBatchable(groupList: List<UShort>): BatchableCommand<GroupsTrait.GetGroupMembershipCommand.Response>

  suspend fun removeGroup(groupId: UShort): GroupsTrait.RemoveGroupCommand.Response

  fun removeGroupBatchable(groupId: UShort): BatchableCommand<GroupsTrait.RemoveGroupCommand.Response>

  /**
   * This command carries no response data, so both of its forms produce Unit.
   */
  suspend fun addGroupIfIdentifying(groupId: UShort, groupName: String): Unit

  fun addGroupIfIdentifyingBatchable(groupId: UShort, groupName: String): BatchableCommand<Unit>

  override val factory: TraitFactory<Groups>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * The typeName values NameSupportBitmap and Feature are the keys of the companion's adapter map,
   * so renaming one here without changing that map leaves its bitmap without an adapter.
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
     * The only nullable attribute. The entries from 0xfff8 up are the standard list, feature and
     * revision attributes, and the three list entries have isList true.
     */
    nameSupport("nameSupport", 0x0u, "NameSupportBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = GroupsAttributeStructDescriptor()
    }
  }


  /**
   * Tags are not contiguous, because 0x4 has no entry, so match commands by tag and never by
   * ordinal.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    addGroup("AddGroup", 0x0u),
    viewGroup("ViewGroup", 0x1u),
    getGroupMembership("GetGroupMembership", 0x2u),
    removeGroup("RemoveGroup", 0x3u),
    addGroupIfIdentifying("AddGroupIfIdentifying", 0x5u);
  }

  companion object :
    TraitFactory<Groups>(
      MatterTraitFactory(
        GroupsTrait.id,
        GroupsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("NameSupportBitmap" to GroupsTrait.NameSupportBitmap.adapter, "Feature" to GroupsTrait.Feature.adapter),
        ::GroupsImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the six entries. An unknown tag such as 0x10u gives null instead of
     * throwing.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Groups"
  }
}
