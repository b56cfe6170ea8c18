/*
 * Implements CameraActivation over a MatterTraitClient. Attribute getters are delegated to a held
 * attribute snapshot. process builds an empty Request and hands it, together with the request and
 * response adapters, to sendCommand for an immediate call or to createObjectCommand for a
 * batchable one.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** CameraActivation over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class CameraActivationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraActivationTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraActivation, CameraActivationTrait.Attributes by attributes {

  /**
   * Request has no fields, so every call builds an equal, empty request.
   */
  private fun processRequest(): CameraActivationTrait.ProcessCommand.Request {
    return CameraActivationTrait.ProcessCommand.Request()
  }

  /**
   * Sends under requestId and decodes the reply with Response.Adapter, which unwraps it under
   * responseId.
   */
  override suspend fun process(): CameraActivationTrait.ProcessCommand.Response =
    sendCommand(CameraActivationTrait.ProcessCommand.requestId, processRequest(), CameraActivationTrait.ProcessCommand.Request.Adapter, CameraActivationTrait.ProcessCommand.Response.Adapter, false)

  /**
   * Uses the same request, id and request adapter as process but only creates the command. The
   * Response adapter goes with it so the reply can be decoded later.
   */
  override fun processBatchable(): BatchableCommand<CameraActivationTrait.ProcessCommand.Response> =
    BatchableCommand(
      createObjectCommand(CameraActivationTrait.ProcessCommand.requestId, processRequest(), CameraActivationTrait.ProcessCommand.Request.Adapter, false), CameraActivationTrait.ProcessCommand.Response.Adapter
    )

  /**
   * Returns true only when the attribute's tag is in the held attributeList.
   */
  override fun supports(attribute: CameraActivation.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Returns true only when acceptedCommandList contains 0x0; an empty list gives false.
   */
  override fun supports(command: CameraActivation.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality; only metadata and the attribute snapshot count.
   */
  override fun equals(other: Any?): Boolean =
    other is CameraActivationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute snapshot, without metadata.
   */
  override fun toString(): String = attributes.toString()
}
