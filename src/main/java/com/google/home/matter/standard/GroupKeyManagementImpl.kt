/*
 * Implements GroupKeyManagement on top of MatterTraitImpl. Each command has a private builder that
 * creates its Request. The suspend form passes that Request to sendCommand with the Request
 * adapter, and for KeySetRead and KeySetReadAllIndices also the Response adapter. The Batchable
 * form passes the same Request to createObjectCommand and wraps the result in a BatchableCommand.
 * Attribute properties are delegated to the attributes object given at construction, which also
 * answers supports, equality and toString, so two instances compare by metadata and attribute
 * values only.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** GroupKeyManagement over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class GroupKeyManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: GroupKeyManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), GroupKeyManagement, GroupKeyManagementTrait.Attributes by attributes {

  /**
   * Each command has one builder, so the suspend and Batchable paths send the same Request for the
   * same arguments.
   */
  private fun keySetWriteRequest(groupKeySet: GroupKeyManagementTrait.GroupKeySetStruct): GroupKeyManagementTrait.KeySetWriteCommand.Request {
    return GroupKeyManagementTrait.KeySetWriteCommand.Request(groupKeySet)
  }

  override suspend fun keySetWrite(groupKeySet: GroupKeyManagementTrait.GroupKeySetStruct): Unit =
    sendCommand(GroupKeyManagementTrait.KeySetWriteCommand.requestId, keySetWriteRequest(groupKeySet), GroupKeyManagementTrait.KeySetWriteCommand.Request.Adapter, false)

  override fun keySetWriteBatchable(groupKeySet: GroupKeyManagementTrait.GroupKeySetStruct): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(GroupKeyManagementTrait.KeySetWriteCommand.requestId, keySetWriteRequest(groupKeySet), GroupKeyManagementTrait.KeySetWriteCommand.Request.Adapter, false)
    )

  private fun keySetReadRequest(groupKeySetId: UShort): GroupKeyManagementTrait.KeySetReadCommand.Request {
    return GroupKeyManagementTrait.KeySetReadCommand.Request(groupKeySetId)
  }

  /**
   * The Response adapter decodes the reply into a KeySetReadCommand.Response that holds the
   * requested GroupKeySetStruct.
   */
  override suspend fun keySetRead(groupKeySetId: UShort): GroupKeyManagementTrait.KeySetReadCommand.Response =
    sendCommand(GroupKeyManagementTrait.KeySetReadCommand.requestId, keySetReadRequest(groupKeySetId), GroupKeyManagementTrait.KeySetReadCommand.Request.Adapter, GroupKeyManagementTrait.KeySetReadCommand.Response.Adapter, false)

  /**
   * Here createObjectCommand gets only the request adapter; the Response adapter goes to
   * BatchableCommand as its second argument, whereas the Unit commands pass BatchableCommand a
   * single argument.
   */
  override fun keySetReadBatchable(groupKeySetId: UShort): BatchableCommand<GroupKeyManagementTrait.KeySetReadCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupKeyManagementTrait.KeySetReadCommand.requestId, keySetReadRequest(groupKeySetId), GroupKeyManagementTrait.KeySetReadCommand.Request.Adapter, false), GroupKeyManagementTrait.KeySetReadCommand.Response.Adapter
    )

  private fun keySetRemoveRequest(groupKeySetId: UShort): GroupKeyManagementTrait.KeySetRemoveCommand.Request {
    return GroupKeyManagementTrait.KeySetRemoveCommand.Request(groupKeySetId)
  }

  override suspend fun keySetRemove(groupKeySetId: UShort): Unit =
    sendCommand(GroupKeyManagementTrait.KeySetRemoveCommand.requestId, keySetRemoveRequest(groupKeySetId), GroupKeyManagementTrait.KeySetRemoveCommand.Request.Adapter, false)

  override fun keySetRemoveBatchable(groupKeySetId: UShort): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(GroupKeyManagementTrait.KeySetRemoveCommand.requestId, keySetRemoveRequest(groupKeySetId), GroupKeyManagementTrait.KeySetRemoveCommand.Request.Adapter, false)
    )

  /**
   * Takes no arguments because the Request has no fields; each call still creates a new instance,
   * and all such instances compare equal.
   */
  private fun keySetReadAllIndicesRequest(): GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Request {
    return GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Request()
  }

  override suspend fun keySetReadAllIndices(): GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response =
    sendCommand(GroupKeyManagementTrait.KeySetReadAllIndicesCommand.requestId, keySetReadAllIndicesRequest(), GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Request.Adapter, GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response.Adapter, false)

  override fun keySetReadAllIndicesBatchable(): BatchableCommand<GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response> =
    BatchableCommand(
      createObjectCommand(GroupKeyManagementTrait.KeySetReadAllIndicesCommand.requestId, keySetReadAllIndicesRequest(), GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Request.Adapter, false), GroupKeyManagementTrait.KeySetReadAllIndicesCommand.Response.Adapter
    )

  /**
   * Checks the tag against attributeList. When the attributes came from
   * GroupKeyManagementTrait.Attributes.Adapter.read, that list holds all five global tags, so
   * every Attribute reports true.
   */
  override fun supports(attribute: GroupKeyManagement.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Uses the accepted command tags from the attributes: with acceptedCommandList [0x0, 0x1],
   * keySetRead returns true and keySetRemove (0x3) returns false.
   */
  override fun supports(command: GroupKeyManagement.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances with equal metadata and attributes are equal even
   * when they use different clients.
   */
  override fun equals(other: Any?): Boolean =
    other is GroupKeyManagementImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares, which keeps hashCode consistent with
   * equals.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes, through AttributesImpl.toString when that is the delegate.
   */
  override fun toString(): String = attributes.toString()
}
