/*
 * Implements ExtendedKeypadInput on top of MatterTraitImpl. Attribute reads are delegated to the
 * attributes snapshot passed in, and support checks look in that snapshot's lists. The command
 * builds its Request and hands it to the inherited sendCommand, or to createObjectCommand for
 * batching.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedKeypadInput over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedKeypadInputImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedKeypadInputTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedKeypadInput, ExtendedKeypadInputTrait.Attributes by attributes {

  /**
   * Shared by both command paths, so the direct call and the batched call encode the same Request.
   */
  private fun extendedSendKeyRequest(keyCode: ExtendedKeypadInputTrait.Key): ExtendedKeypadInputTrait.ExtendedSendKeyCommand.Request {
    return ExtendedKeypadInputTrait.ExtendedSendKeyCommand.Request(keyCode)
  }

  override suspend fun extendedSendKey(keyCode: ExtendedKeypadInputTrait.Key): Unit =
    sendCommand(ExtendedKeypadInputTrait.ExtendedSendKeyCommand.requestId, extendedSendKeyRequest(keyCode), ExtendedKeypadInputTrait.ExtendedSendKeyCommand.Request.Adapter, false)

  /**
   * Only builds the command; this method sends nothing.
   */
  override fun extendedSendKeyBatchable(keyCode: ExtendedKeypadInputTrait.Key): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedKeypadInputTrait.ExtendedSendKeyCommand.requestId, extendedSendKeyRequest(keyCode), ExtendedKeypadInputTrait.ExtendedSendKeyCommand.Request.Adapter, false)
    )

  /**
   * Support is judged from the snapshot: an attribute counts only if its tag is in attributeList.
   * A command counts only if its tag is in acceptedCommandList, so acceptedCommandList [0x0] makes
   * extendedSendKey supported.
   */
  override fun supports(attribute: ExtendedKeypadInput.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedKeypadInput.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client plays no part in equality or hashing, so two instances with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedKeypadInputImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
