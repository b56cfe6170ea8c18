/*
 * Implements the Wi-Fi network management trait on top of a Matter client. Every attribute read is
 * delegated to the supplied Attributes object. The one passphrase request command goes through the
 * MatterTraitImpl helpers, either sent at once as a suspend call or wrapped for later batching.
 * Support checks, equality, hashing and text form depend only on metadata and attributes, never on
 * the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.WiFiNetworkManagementTrait.Attributes
import com.google.home.matter.standard.WiFiNetworkManagementTrait.NetworkPassphraseRequestCommand

internal class WiFiNetworkManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), WiFiNetworkManagement, Attributes by attributes {

  /**
   * Sends an empty, untimed request and suspends until the reply is decoded with the response
   * adapter.
   */
  override suspend fun networkPassphraseRequest():
    NetworkPassphraseRequestCommand.Response {
    return sendCommand(
      requestId = NetworkPassphraseRequestCommand.requestId,
      request = NetworkPassphraseRequestCommand.Request(),
      requestAdapter = NetworkPassphraseRequestCommand.Request.Adapter,
      responseAdapter = NetworkPassphraseRequestCommand.Response.Adapter,
      timedRequest = false
    )
  }

  /**
   * Builds the same untimed request without sending it. The response adapter travels with the
   * command so the batch can decode the reply later.
   */
  override fun networkPassphraseRequestBatchable():
    BatchableCommand<NetworkPassphraseRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(
        requestId = NetworkPassphraseRequestCommand.requestId,
        request = NetworkPassphraseRequestCommand.Request(),
        requestAdapter = NetworkPassphraseRequestCommand.Request.Adapter,
        timedRequest = false,
      ),
      responseAdapter = NetworkPassphraseRequestCommand.Response.Adapter,
    )

  /**
   * Support is read from the device's reported attributeList, so a tag missing from it counts as
   * unsupported.
   */
  override fun supports(attribute: WiFiNetworkManagement.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Commands are checked against acceptedCommandList, not generatedCommandList.
   */
  override fun supports(command:
      WiFiNetworkManagement.Command) =
    attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WiFiNetworkManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Only attributes are printed, so two instances with different metadata can print the same text.
   */
  override fun toString(): String {

  return attributes.toString()
  }
}
