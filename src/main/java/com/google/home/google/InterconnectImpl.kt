/*
 * Implements the trait over a MatterTraitClient. Both command methods build the same Request and
 * pass it, with its adapter and request id, either to sendCommand or to createObjectCommand.
 * Attribute reads, support checks, equality and text all go to the attributes object.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Interconnect over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class InterconnectImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: InterconnectTrait.Attributes,
) : MatterTraitImpl(metadata, client), Interconnect, InterconnectTrait.Attributes by attributes {

  /**
   * Shared by both command forms, so the immediate path and the batched path carry identical
   * payloads.
   */
  private fun setInterconnectCredentialsRequest(threadPanId: Long, networkKey: String, networkChannel: Long): InterconnectTrait.SetInterconnectCredentialsCommand.Request {
    return InterconnectTrait.SetInterconnectCredentialsCommand.Request(threadPanId, networkKey, networkChannel)
  }

  override suspend fun setInterconnectCredentials(threadPanId: Long, networkKey: String, networkChannel: Long): Unit =
    sendCommand(InterconnectTrait.SetInterconnectCredentialsCommand.requestId, setInterconnectCredentialsRequest(threadPanId, networkKey, networkChannel), InterconnectTrait.SetInterconnectCredentialsCommand.Request.Adapter, false)

  /**
   * Does not call sendCommand; it only wraps the built command in a BatchableCommand.
   */
  override fun setInterconnectCredentialsBatchable(threadPanId: Long, networkKey: String, networkChannel: Long): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(InterconnectTrait.SetInterconnectCredentialsCommand.requestId, setInterconnectCredentialsRequest(threadPanId, networkKey, networkChannel), InterconnectTrait.SetInterconnectCredentialsCommand.Request.Adapter, false)
    )

  /**
   * Checks the list that read built, so an attribute that came back absent or null, for example
   * threadUuid, reports false.
   */
  override fun supports(attribute: Interconnect.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Interconnect.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is InterconnectImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
