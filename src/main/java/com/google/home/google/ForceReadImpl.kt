/*
 * Implements ForceRead by delegating every attribute property to the attributes snapshot and
 * sending the one command through the MatterTraitImpl base. Both command paths build the same
 * Request and use the same request id and adapters. One sends immediately and suspends for the
 * Response; the other returns a BatchableCommand that is sent later.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ForceRead over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ForceReadImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ForceReadTrait.Attributes,
) : MatterTraitImpl(metadata, client), ForceRead, ForceReadTrait.Attributes by attributes {

  /**
   * Shared by both command paths, so the immediate and batched requests carry identical arguments.
   */
  private fun forceReadCommandRequest(trait_id: String): ForceReadTrait.ForceReadCommandCommand.Request {
    return ForceReadTrait.ForceReadCommandCommand.Request(trait_id)
  }

  /**
   * Suspends until the Response arrives, then decodes it with Response.Adapter.
   */
  override suspend fun forceReadCommand(trait_id: String): ForceReadTrait.ForceReadCommandCommand.Response =
    sendCommand(ForceReadTrait.ForceReadCommandCommand.requestId, forceReadCommandRequest(trait_id), ForceReadTrait.ForceReadCommandCommand.Request.Adapter, ForceReadTrait.ForceReadCommandCommand.Response.Adapter, false)

  /**
   * Builds the command object without sending it, paired with the adapter that will decode its
   * Response.
   */
  override fun forceReadCommandBatchable(trait_id: String): BatchableCommand<ForceReadTrait.ForceReadCommandCommand.Response> =
    BatchableCommand(
      createObjectCommand(ForceReadTrait.ForceReadCommandCommand.requestId, forceReadCommandRequest(trait_id), ForceReadTrait.ForceReadCommandCommand.Request.Adapter, false), ForceReadTrait.ForceReadCommandCommand.Response.Adapter
    )

  /**
   * Answers from the snapshot's attributeList. When attributes came from
   * ForceReadTrait.Attributes.Adapter.read, that list holds all five tags, so every entry is
   * supported.
   */
  override fun supports(attribute: ForceRead.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks the command tag against the snapshot's acceptedCommandList.
   */
  override fun supports(command: ForceRead.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * over different clients. hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is ForceReadImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
