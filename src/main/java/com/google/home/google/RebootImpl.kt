/*
 * Exposes a device's Reboot trait on top of a Matter trait client. Attribute reads are delegated
 * to the supplied attributes snapshot. The reboot command goes through the inherited sendCommand
 * or createObjectCommand helpers. Support checks look up tags in the device-reported attribute and
 * accepted-command lists.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class RebootImpl(
  metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  attributes: RebootTrait.Attributes
) : MatterTraitImpl(metadata, client), Reboot, RebootTrait.Attributes by attributes {
  override val metadata: Trait.TraitMetadata = metadata
  internal val attributes: RebootTrait.Attributes = attributes

  /**
   * Equality ignores the client, so two instances built with equal metadata and equal attribute
   * snapshots compare equal even if they talk to different clients.
   */
  override fun equals(other: Any?): Boolean {
    return this === other ||
      (other is RebootImpl) &&
        metadata == other.metadata &&
        attributes == other.attributes
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Sends an empty request with expectsResponse false, so the call suspends until the send
   * finishes and returns Unit without decoding any reply.
   */
  override suspend fun reboot() {
    sendCommand(
      RebootTrait.RebootCommand.requestId,
      RebootTrait.RebootCommand.Request(),
      RebootTrait.RebootCommand.Request.Adapter,
      /* expectsResponse */ false
    )
  }

  /**
   * Builds the same empty request as reboot but does not send it; the returned BatchableCommand
   * carries it so a caller can run it later, for example in a batch.
   */
  override fun rebootBatchable(): BatchableCommand<Unit> {
    val objectCommand =
      createObjectCommand(
        RebootTrait.RebootCommand.requestId,
        RebootTrait.RebootCommand.Request(),
        RebootTrait.RebootCommand.Request.Adapter,
        /* expectsResponse */ false
      )
    return BatchableCommand(objectCommand)
  }

  /**
   * Returns false whenever the device did not list this attribute's tag, even if the API defines
   * the attribute.
   */
  override fun supports(attribute: Reboot.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Reboot.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  override fun toString(): String = attributes.toString()
}
