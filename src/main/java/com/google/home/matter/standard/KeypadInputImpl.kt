/*
 * Backs KeypadInput with a client and a snapshot of attributes. Attribute reads are delegated to
 * that snapshot, and each send-key call builds a fresh request that is either sent at once or
 * wrapped for batching. Equality and hashing use the metadata and the attributes but not the
 * client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** KeypadInput over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class KeypadInputImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: KeypadInputTrait.Attributes,
) : MatterTraitImpl(metadata, client), KeypadInput, KeypadInputTrait.Attributes by attributes {

  private fun sendKeyRequest(keyCode: KeypadInputTrait.CecKeyCodeEnum): KeypadInputTrait.SendKeyCommand.Request {
    return KeypadInputTrait.SendKeyCommand.Request(keyCode)
  }

  /**
   * This suspends until the reply is decoded with the Response adapter. The request is encoded
   * with the Request adapter under requestId.
   */
  override suspend fun sendKey(keyCode: KeypadInputTrait.CecKeyCodeEnum): KeypadInputTrait.SendKeyCommand.Response =
    sendCommand(KeypadInputTrait.SendKeyCommand.requestId, sendKeyRequest(keyCode), KeypadInputTrait.SendKeyCommand.Request.Adapter, KeypadInputTrait.SendKeyCommand.Response.Adapter, false)

  /**
   * This builds the command without sending it. BatchableCommand pairs the built command with the
   * Response adapter used to decode its reply.
   */
  override fun sendKeyBatchable(keyCode: KeypadInputTrait.CecKeyCodeEnum): BatchableCommand<KeypadInputTrait.SendKeyCommand.Response> =
    BatchableCommand(
      createObjectCommand(KeypadInputTrait.SendKeyCommand.requestId, sendKeyRequest(keyCode), KeypadInputTrait.SendKeyCommand.Request.Adapter, false), KeypadInputTrait.SendKeyCommand.Response.Adapter
    )

  /**
   * For attributes decoded by KeypadInputTrait.Attributes.Adapter, this is true for every
   * Attribute entry, because that reader always adds all five global tags.
   */
  override fun supports(attribute: KeypadInput.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: KeypadInput.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is KeypadInputImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
