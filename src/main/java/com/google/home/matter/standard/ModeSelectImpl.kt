/*
 * Implements ModeSelect on top of MatterTraitImpl, delegating attribute properties to the decoded
 * attributes. Each command form turns its arguments into a ChangeToModeCommand.Request and passes
 * it with the command's requestId and the Request Adapter, which encodes it. Equality, hashing and
 * printing use only metadata and attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ModeSelect over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ModeSelectImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ModeSelectTrait.Attributes,
) : MatterTraitImpl(metadata, client), ModeSelect, ModeSelectTrait.Attributes by attributes {

  /**
   * Shared by both command forms, so the suspend path and the batchable path build the same
   * request.
   */
  private fun changeToModeRequest(newMode: UByte): ModeSelectTrait.ChangeToModeCommand.Request {
    return ModeSelectTrait.ChangeToModeCommand.Request(newMode)
  }

  /**
   * Hands the request to sendCommand right away and returns Unit.
   */
  override suspend fun changeToMode(newMode: UByte): Unit =
    sendCommand(ModeSelectTrait.ChangeToModeCommand.requestId, changeToModeRequest(newMode), ModeSelectTrait.ChangeToModeCommand.Request.Adapter, false)

  /**
   * Builds the same command through createObjectCommand but returns it wrapped in a
   * BatchableCommand instead of sending it here.
   */
  override fun changeToModeBatchable(newMode: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ModeSelectTrait.ChangeToModeCommand.requestId, changeToModeRequest(newMode), ModeSelectTrait.ChangeToModeCommand.Request.Adapter, false)
    )

  /**
   * For attributes decoded by ModeSelectTrait.Attributes.Adapter.read this is true for all five
   * entries, since read always lists their tags.
   */
  override fun supports(attribute: ModeSelect.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * A command is reported as supported only if its tag appears in acceptedCommandList.
   */
  override fun supports(command: ModeSelect.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is ModeSelectImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Mixes the two fields as 31·m + a: a metadata hash of 2 and an attributes hash of 5 give 67,
   * matching equals, which compares the same two fields.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
