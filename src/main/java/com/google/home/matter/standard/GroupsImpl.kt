/*
 * Implements Groups by turning each command call into a request object and passing it to the
 * inherited MatterTraitImpl helpers, while attribute reads are delegated to the supplied
 * Attributes. Each command has one private builder shared by two forms. The suspend form sends
 * through sendCommand and decodes with the response adapter. The batchable form only creates the
 * command object and wraps it together with that adapter. The support checks, equality and
 * toString all read the same attributes object, so their answers follow the attribute data the
 * instance was built with.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Groups over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class GroupsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: GroupsTrait.Attributes,
) : MatterTraitImpl(metadata, client), Groups, GroupsTrait.Attributes by attributes {

  /**
   * Shared by addGroup and addGroupBatchable so both forms encode identical requests; a change
   * here affects both paths.
   */
  private fun addGroupRequest(groupId: UShort, groupName: String): GroupsTrait.AddGroupCommand.Request {
    return GroupsTrait.AddGroupCommand.Request(groupId, groupName)
  }

  /**
   * Sends at once and suspends until the reply has been decoded by Response.Adapter, while the
   * request adapter encodes the arguments built above.
   */
  override suspend fun addGroup(groupId: UShort, groupName: String): GroupsTrait.AddGroupCommand.Response =
    sendCommand(GroupsTrait.AddGroupCommand.requestId, addGroupRequest(groupId, groupName), GroupsTrait.AddGroupCommand.Request.Adapter, GroupsTrait.AddGroupCommand.Response.Adapter, false)

  /**
   * Builds the same encoded command without sending it, and BatchableCommand keeps the response
   * adapter so the reply can be decoded later.
   */
  override fun addGroupBatchable(groupId: UShort, groupName: String): BatchableCommand<GroupsTrait.AddGroupCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupsTrait.AddGroupCommand.requestId, addGroupRequest(groupId, groupName), GroupsTrait.AddGroupCommand.Request.Adapter, false), GroupsTrait.AddGroupCommand.Response.Adapter
    )

  private fun viewGroupRequest(groupId: UShort): GroupsTrait.ViewGroupCommand.Request {
    return GroupsTrait.ViewGroupCommand.Request(groupId)
  }

  override suspend fun viewGroup(groupId: UShort): GroupsTrait.ViewGroupCommand.Response =
    sendCommand(GroupsTrait.ViewGroupCommand.requestId, viewGroupRequest(groupId), GroupsTrait.ViewGroupCommand.Request.Adapter, GroupsTrait.ViewGroupCommand.Response.Adapter, false)

  override fun viewGroupBatchable(groupId: UShort): BatchableCommand<GroupsTrait.ViewGroupCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupsTrait.ViewGroupCommand.requestId, viewGroupRequest(groupId), GroupsTrait.ViewGroupCommand.Request.Adapter, false), GroupsTrait.ViewGroupCommand.Response.Adapter
    )

  private fun getGroupMembershipRequest(groupList: List<UShort>): GroupsTrait.GetGroupMembershipCommand.Request {
    return GroupsTrait.GetGroupMembershipCommand.Request(groupList)
  }

  override suspend fun getGroupMembership(groupList: List<UShort>): GroupsTrait.GetGroupMembershipCommand.Response =
    sendCommand(GroupsTrait.GetGroupMembershipCommand.requestId, getGroupMembershipRequest(groupList), GroupsTrait.GetGroupMembershipCommand.Request.Adapter, GroupsTrait.GetGroupMembershipCommand.Response.Adapter, false)

  override fun getGroupMembershipBatchable(groupList: List<UShort>): BatchableCommand<GroupsTrait.GetGroupMembershipCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupsTrait.GetGroupMembershipCommand.requestId, getGroupMembershipRequest(groupList), GroupsTrait.GetGroupMembershipCommand.Request.Adapter, false), GroupsTrait.GetGroupMembershipCommand.Response.Adapter
    )

  private fun removeGroupRequest(groupId: UShort): GroupsTrait.RemoveGroupCommand.Request {
    return GroupsTrait.RemoveGroupCommand.Request(groupId)
  }

  override suspend fun removeGroup(groupId: UShort): GroupsTrait.RemoveGroupCommand.Response =
    sendCommand(GroupsTrait.RemoveGroupCommand.requestId, removeGroupRequest(groupId), GroupsTrait.RemoveGroupCommand.Request.Adapter, GroupsTrait.RemoveGroupCommand.Response.Adapter, false)

  override fun removeGroupBatchable(groupId: UShort): BatchableCommand<GroupsTrait.RemoveGroupCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupsTrait.RemoveGroupCommand.requestId, removeGroupRequest(groupId), GroupsTrait.RemoveGroupCommand.Request.Adapter, false), GroupsTrait.RemoveGroupCommand.Response.Adapter
    )

  private fun addGroupIfIdentifyingRequest(groupId: UShort, groupName: String): GroupsTrait.AddGroupIfIdentifyingCommand.Request {
    return GroupsTrait.AddGroupIfIdentifyingCommand.Request(groupId, groupName)
  }

  /**
   * Only the request adapter is given, which matches the Unit return type.
   */
  override suspend fun addGroupIfIdentifying(groupId: UShort, groupName: String): Unit =
    sendCommand(GroupsTrait.AddGroupIfIdentifyingCommand.requestId, addGroupIfIdentifyingRequest(groupId, groupName), GroupsTrait.AddGroupIfIdentifyingCommand.Request.Adapter, false)

  /**
   * Wrapped without a response adapter, in line with the Unit result.
   */
  override fun addGroupIfIdentifyingBatchable(groupId: UShort, groupName: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(GroupsTrait.AddGroupIfIdentifyingCommand.requestId, addGroupIfIdentifyingRequest(groupId, groupName), GroupsTrait.AddGroupIfIdentifyingCommand.Request.Adapter, false)
    )

  /**
   * True only when the reported attributeList holds the entry's tag; for example, featureMap
   * counts as supported when the list contains 0xfffcu.
   */
  override fun supports(attribute: Groups.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks acceptedCommandList, not generatedCommandList, so removeGroup counts as supported only
   * when 0x3u is listed.
   */
  override fun supports(command: Groups.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so instances over different clients with equal metadata and attributes
   * compare equal; hashCode uses the same two fields to stay consistent.
   */
  override fun equals(other: Any?): Boolean =
    other is GroupsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * For example, a metadata hash of 2 and an attributes hash of 5 give 31*2+5 = 67.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Metadata is not printed, so two instances with different metadata but equal attributes print
   * the same.
   */
  override fun toString(): String = attributes.toString()
}
