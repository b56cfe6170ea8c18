/*
 * Gives the TLS client management trait its Matter implementation on top of MatterTraitImpl, with
 * every attribute read delegated to the supplied attributes object. Each command has two forms.
 * The suspend form passes sendCommand the request id, a Request built from the arguments and the
 * request adapter, plus a response adapter when the command answers, and then waits for the
 * decoded reply. The Batchable form builds the same ObjectCommand through createObjectCommand and
 * wraps it in a BatchableCommand, so it can be sent later. Equality and hashing use only metadata
 * and attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.standard.TlsClientManagement.Attribute
import com.google.home.matter.standard.TlsClientManagement.Command
import com.google.nest.platform.mesh.interaction.ObjectCommand

/**
 * See:
 * [TlsClientManagementTrait]
 *
 */
internal class TlsClientManagementImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: TlsClientManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client),
    TlsClientManagement,
    TlsClientManagementTrait.Attributes by attributes {

    override fun toString(): String = attributes.toString()
    /**
     * The answer comes from the device-reported acceptedCommandList, so this returns false when
     * that list lacks the command's tag, even though the method for the command exists here.
     */
    override fun supports(command: Command): Boolean = attributes.acceptedCommandList.contains(command.tag)
    /**
     * Checks the tag against the reported attributeList. An attribute missing from that list can
     * still be read through the delegate, which supplies whatever value the attributes object
     * holds.
     */
    override fun supports(attribute: Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

/**
 * The client is not compared, so two instances with equal metadata and attributes are equal even
 * when they talk through different clients.
 */
override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is TlsClientManagementImpl) return false

  if (metadata != other.metadata) return false

  if (attributes != other.attributes) return false

  return true
}

/**
 * Combines the same two fields that equals compares, so equal objects hash alike. For example, a
 * metadata hash of 1 and an attributes hash of 2 give 31 * 1 + 2 = 33.
 */
override fun hashCode(): Int {
  var result = metadata.hashCode()
  result = 31 * result + attributes.hashCode()
  return result
}

/**
 * Suspends until the device replies. The reply is decoded with the Response adapter.
 */
override suspend fun findEndpoint(endpointId: UShort): TlsClientManagementTrait.FindEndpointCommand.Response {
    return sendCommand(
        TlsClientManagementTrait.FindEndpointCommand.requestId,
        TlsClientManagementTrait.FindEndpointCommand.Request(endpointId = endpointId),
        TlsClientManagementTrait.FindEndpointCommand.Request.Adapter,
        TlsClientManagementTrait.FindEndpointCommand.Response.Adapter,
        false,
    )
}

/**
 * Nothing is sent here. The request is only encoded into an ObjectCommand, and the response
 * adapter travels with it so the reply can be decoded once the batch runs.
 */
override fun findEndpointBatchable(endpointId: UShort): BatchableCommand<TlsClientManagementTrait.FindEndpointCommand.Response> {
    val command =
        createObjectCommand(
            TlsClientManagementTrait.FindEndpointCommand.requestId,
            TlsClientManagementTrait.FindEndpointCommand.Request(endpointId = endpointId),
            TlsClientManagementTrait.FindEndpointCommand.Request.Adapter,
            false,
        )
    return BatchableCommand(
        objectCommand = command,
        responseAdapter = TlsClientManagementTrait.FindEndpointCommand.Response.Adapter,
    )
}

/**
 * The nullable ccdid and endpointId are handed to Request unchanged, so any null is left for the
 * request adapter to handle.
 */
override suspend fun provisionEndpoint(hostname: ByteArray, port: UShort, caid: UShort, ccdid: UShort?, endpointId: UShort?): TlsClientManagementTrait.ProvisionEndpointCommand.Response {
    return sendCommand(
        TlsClientManagementTrait.ProvisionEndpointCommand.requestId,
        TlsClientManagementTrait.ProvisionEndpointCommand.Request(hostname = hostname, port = port, caid = caid, ccdid = ccdid, endpointId = endpointId),
        TlsClientManagementTrait.ProvisionEndpointCommand.Request.Adapter,
        TlsClientManagementTrait.ProvisionEndpointCommand.Response.Adapter,
        false,
    )
}

override fun provisionEndpointBatchable(hostname: ByteArray, port: UShort, caid: UShort, ccdid: UShort?, endpointId: UShort?): BatchableCommand<TlsClientManagementTrait.ProvisionEndpointCommand.Response> {
    val command =
        createObjectCommand(
            TlsClientManagementTrait.ProvisionEndpointCommand.requestId,
            TlsClientManagementTrait.ProvisionEndpointCommand.Request(hostname = hostname, port = port, caid = caid, ccdid = ccdid, endpointId = endpointId),
            TlsClientManagementTrait.ProvisionEndpointCommand.Request.Adapter,
            false,
        )
    return BatchableCommand(
        objectCommand = command,
        responseAdapter = TlsClientManagementTrait.ProvisionEndpointCommand.Response.Adapter,
    )
}

/**
 * This command has no response payload, so no response adapter is passed and the result is Unit.
 */
override suspend fun removeEndpoint(endpointId: UShort): Unit {
    return sendCommand(
        TlsClientManagementTrait.RemoveEndpointCommand.requestId,
        TlsClientManagementTrait.RemoveEndpointCommand.Request(endpointId = endpointId),
        TlsClientManagementTrait.RemoveEndpointCommand.Request.Adapter,
        false,
    )
}

/**
 * No responseAdapter is given, which matches the Unit result of removeEndpoint, whose command has
 * no response payload.
 */
override fun removeEndpointBatchable(endpointId: UShort): BatchableCommand<Unit> {
    val command =
        createObjectCommand(
            TlsClientManagementTrait.RemoveEndpointCommand.requestId,
            TlsClientManagementTrait.RemoveEndpointCommand.Request(endpointId = endpointId),
            TlsClientManagementTrait.RemoveEndpointCommand.Request.Adapter,
            false,
        )
    return BatchableCommand(
        objectCommand = command,
    )
}
}
