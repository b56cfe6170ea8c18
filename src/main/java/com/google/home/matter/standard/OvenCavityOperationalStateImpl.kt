/*
 * Implements the trait over MatterTraitImpl. Attribute reads delegate to the attributes object
 * given at construction. Stop and Start each build an empty request and either send it at once
 * through sendCommand or wrap it with createObjectCommand for batching. supports, equals, hashCode
 * and toString work only from the attributes and the metadata, never from the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OvenCavityOperationalState over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OvenCavityOperationalStateImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OvenCavityOperationalStateTrait.Attributes,
) : MatterTraitImpl(metadata, client), OvenCavityOperationalState, OvenCavityOperationalStateTrait.Attributes by attributes {

  /**
   * Requests carry no fields, so each call returns a fresh empty Request, and all such Requests
   * are equal.
   */
  private fun stopRequest(): OvenCavityOperationalStateTrait.StopCommand.Request {
    return OvenCavityOperationalStateTrait.StopCommand.Request()
  }

  /**
   * Encodes the request with its adapter under StopCommand.requestId and decodes the reply with
   * the Response adapter, which expects StopCommand.responseId.
   */
  override suspend fun stop(): OvenCavityOperationalStateTrait.StopCommand.Response =
    sendCommand(OvenCavityOperationalStateTrait.StopCommand.requestId, stopRequest(), OvenCavityOperationalStateTrait.StopCommand.Request.Adapter, OvenCavityOperationalStateTrait.StopCommand.Response.Adapter, false)

  /**
   * Nothing is sent here; BatchableCommand pairs the built command with the adapter that decodes
   * its reply.
   */
  override fun stopBatchable(): BatchableCommand<OvenCavityOperationalStateTrait.StopCommand.Response> =
    BatchableCommand(
      createObjectCommand(OvenCavityOperationalStateTrait.StopCommand.requestId, stopRequest(), OvenCavityOperationalStateTrait.StopCommand.Request.Adapter, false), OvenCavityOperationalStateTrait.StopCommand.Response.Adapter
    )

  private fun startRequest(): OvenCavityOperationalStateTrait.StartCommand.Request {
    return OvenCavityOperationalStateTrait.StartCommand.Request()
  }

  override suspend fun start(): OvenCavityOperationalStateTrait.StartCommand.Response =
    sendCommand(OvenCavityOperationalStateTrait.StartCommand.requestId, startRequest(), OvenCavityOperationalStateTrait.StartCommand.Request.Adapter, OvenCavityOperationalStateTrait.StartCommand.Response.Adapter, false)

  override fun startBatchable(): BatchableCommand<OvenCavityOperationalStateTrait.StartCommand.Response> =
    BatchableCommand(
      createObjectCommand(OvenCavityOperationalStateTrait.StartCommand.requestId, startRequest(), OvenCavityOperationalStateTrait.StartCommand.Request.Adapter, false), OvenCavityOperationalStateTrait.StartCommand.Response.Adapter
    )

  /**
   * With attributes from Attributes.read, attributeList holds all five tags, so this returns true
   * for each Attribute entry. With a hand-built AttributesImpl, the answer depends on the list
   * passed in.
   */
  override fun supports(attribute: OvenCavityOperationalState.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Compares Command.tag (for example 0x2 for start) with the ids in acceptedCommandList.
   */
  override fun supports(command: OvenCavityOperationalState.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances with equal metadata and equal attribute values are
   * equal even over different clients. hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is OvenCavityOperationalStateImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute values, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
