/*
 * Backs the ICD interaction trait with a Matter trait client, and delegates attribute reads to the
 * given attributes object. Both StayActive methods build the same request with the same adapter.
 * The direct form sends it at once through sendCommand, while the batchable form only wraps the
 * command from createObjectCommand in a BatchableCommand. Support checks look up tags in the
 * attribute list and accepted-command list held in attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

class MatterIcdInteractionImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MatterIcdInteractionTrait.Attributes,
) : MatterTraitImpl(metadata, client), MatterIcdInteraction, MatterIcdInteractionTrait.Attributes by attributes {

  override suspend fun stayActive(extendActiveOnAnyInteraction: Boolean, durationSeconds: UInt) {
    return sendCommand(
      MatterIcdInteractionTrait.StayActiveCommand.requestId,
      MatterIcdInteractionTrait.StayActiveCommand.Request(
        extendActiveOnAnyInteraction = extendActiveOnAnyInteraction,
        durationSeconds = durationSeconds,
      ),
      MatterIcdInteractionTrait.StayActiveCommand.Request.Adapter,
      false,
    )
  }

  override fun stayActiveBatchable(extendActiveOnAnyInteraction: Boolean, durationSeconds: UInt)
    : BatchableCommand<Unit> {
    val requestId = MatterIcdInteractionTrait.StayActiveCommand.requestId
    val requestAdapter = MatterIcdInteractionTrait.StayActiveCommand.Request.Adapter
    // Builds the command without sending it, unlike stayActive.
    return BatchableCommand(createObjectCommand(
      requestId,
      MatterIcdInteractionTrait.StayActiveCommand.Request(
        extendActiveOnAnyInteraction = extendActiveOnAnyInteraction,
        durationSeconds = durationSeconds,
      ),
      requestAdapter,
      false
    ))
  }

  /**
   * @return Whether the given attribute is supported by this instance.
   */
  override fun supports(attribute: MatterIcdInteraction.Attribute): Boolean {
    // An attribute is supported only if its tag appears in attributeList; an empty list makes
    // every attribute unsupported.
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun supports(command: MatterIcdInteraction.Command): Boolean {
    command.tag
    // Checks for the given command's tag in the accepted command list.
    return attributes.acceptedCommandList.contains(command.tag)
  }

  /**
   * Equality uses metadata and attributes only; the client takes no part, so two instances with
   * different clients can be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterIcdInteractionImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
