/*
 * Implements AudioOutput on top of a MatterTraitClient, forwarding every attribute getter to the
 * held Attributes value. Each command has two forms: a suspending one that calls sendCommand, and
 * a Batchable one that calls createObjectCommand and wraps the result. Both forms build the same
 * Request through a private helper. Both pass the command's requestId and Request.Adapter, whose
 * write wraps the payload in that id.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** AudioOutput over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class AudioOutputImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: AudioOutputTrait.Attributes,
) : MatterTraitImpl(metadata, client), AudioOutput, AudioOutputTrait.Attributes by attributes {

  private fun selectOutputRequest(index: UByte): AudioOutputTrait.SelectOutputCommand.Request {
    return AudioOutputTrait.SelectOutputCommand.Request(index)
  }

  override suspend fun selectOutput(index: UByte): Unit =
    sendCommand(AudioOutputTrait.SelectOutputCommand.requestId, selectOutputRequest(index), AudioOutputTrait.SelectOutputCommand.Request.Adapter, false)

  /**
   * Takes the same arguments as selectOutput but passes them to createObjectCommand instead of
   * sendCommand, wrapping the result in BatchableCommand.
   */
  override fun selectOutputBatchable(index: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AudioOutputTrait.SelectOutputCommand.requestId, selectOutputRequest(index), AudioOutputTrait.SelectOutputCommand.Request.Adapter, false)
    )

  private fun renameOutputRequest(index: UByte, name: String): AudioOutputTrait.RenameOutputCommand.Request {
    return AudioOutputTrait.RenameOutputCommand.Request(index, name)
  }

  override suspend fun renameOutput(index: UByte, name: String): Unit =
    sendCommand(AudioOutputTrait.RenameOutputCommand.requestId, renameOutputRequest(index, name), AudioOutputTrait.RenameOutputCommand.Request.Adapter, false)

  override fun renameOutputBatchable(index: UByte, name: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(AudioOutputTrait.RenameOutputCommand.requestId, renameOutputRequest(index, name), AudioOutputTrait.RenameOutputCommand.Request.Adapter, false)
    )

  /**
   * When attributes came from AudioOutputTrait.Attributes.Adapter.read, attributeList holds only
   * attributes that arrived with a value. For example, a null currentOutput leaves 0x1 out, so
   * supports(currentOutput) is false.
   */
  override fun supports(attribute: AudioOutput.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: AudioOutput.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal
   * whatever client they hold. hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is AudioOutputImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
