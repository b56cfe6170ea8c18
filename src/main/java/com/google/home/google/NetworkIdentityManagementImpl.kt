/*
 * Implements NetworkIdentityManagement on top of MatterTraitImpl. Attribute reads go straight to
 * the delegated attributes snapshot. The command builds an empty Request and hands it, with the
 * request and response adapters, to the base class's sendCommand or createObjectCommand. The
 * supports checks, equality and toString all rely on the same snapshot, so two instances are equal
 * only when both metadata and attributes match.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** NetworkIdentityManagement over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class NetworkIdentityManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: NetworkIdentityManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), NetworkIdentityManagement, NetworkIdentityManagementTrait.Attributes by attributes {

  /**
   * The request has no fields, so each call builds a fresh empty instance.
   */
  private fun getNetworkIdentityInformationRequest(): NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Request {
    return NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Request()
  }

  /**
   * Sends under requestId; the Response adapter decodes the reply.
   */
  override suspend fun getNetworkIdentityInformation(): NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response =
    sendCommand(NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.requestId, getNetworkIdentityInformationRequest(), NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Request.Adapter, NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.Adapter, false)

  override fun getNetworkIdentityInformationBatchable(): BatchableCommand<NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response> =
    BatchableCommand(
      createObjectCommand(NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.requestId, getNetworkIdentityInformationRequest(), NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Request.Adapter, false), NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.Adapter
    )

  /**
   * True when the attribute's tag is in attributeList. Attributes.Adapter.read adds all five tags
   * unconditionally, so for attributes read that way supports(clusterRevision) finds 0xfffdu and
   * returns true.
   */
  override fun supports(attribute: NetworkIdentityManagement.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks for the command's tag in acceptedCommandList, which comes from the device payload. For
   * getNetworkIdentityInformation that tag is 0x0u.
   */
  override fun supports(command: NetworkIdentityManagement.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is NetworkIdentityManagementImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the two fields that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
