/*
 * Implements MediaInput over a MatterTraitClient. Attribute reads are delegated to the wrapped
 * Attributes snapshot. Each command builds its Request through a private helper, then either sends
 * it at once with sendCommand or passes it to createObjectCommand inside a BatchableCommand. Both
 * paths use the same request id, request object and adapter, so a batched command carries the same
 * payload as a direct one. Support checks read the snapshot's lists, and equality depends on
 * metadata and attributes but not on the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** MediaInput over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class MediaInputImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MediaInputTrait.Attributes,
) : MatterTraitImpl(metadata, client), MediaInput, MediaInputTrait.Attributes by attributes {

  /**
   * Shared by the direct and batchable paths so both encode an identical SelectInput request.
   */
  private fun selectInputRequest(index: UByte): MediaInputTrait.SelectInputCommand.Request {
    return MediaInputTrait.SelectInputCommand.Request(index)
  }

  /**
   * Passes the scoped request id, the request and the Adapter that writes its payload; the
   * trailing false is passed the same way by every command in this class.
   */
  override suspend fun selectInput(index: UByte): Unit =
    sendCommand(MediaInputTrait.SelectInputCommand.requestId, selectInputRequest(index), MediaInputTrait.SelectInputCommand.Request.Adapter, false)

  /**
   * Wraps the object from createObjectCommand rather than calling sendCommand, so nothing here
   * suspends.
   */
  override fun selectInputBatchable(index: UByte): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MediaInputTrait.SelectInputCommand.requestId, selectInputRequest(index), MediaInputTrait.SelectInputCommand.Request.Adapter, false)
    )

  /**
   * ShowInputStatus has no fields, so its Request is empty and every instance is equal.
   */
  private fun showInputStatusRequest(): MediaInputTrait.ShowInputStatusCommand.Request {
    return MediaInputTrait.ShowInputStatusCommand.Request()
  }

  override suspend fun showInputStatus(): Unit =
    sendCommand(MediaInputTrait.ShowInputStatusCommand.requestId, showInputStatusRequest(), MediaInputTrait.ShowInputStatusCommand.Request.Adapter, false)

  override fun showInputStatusBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MediaInputTrait.ShowInputStatusCommand.requestId, showInputStatusRequest(), MediaInputTrait.ShowInputStatusCommand.Request.Adapter, false)
    )

  private fun hideInputStatusRequest(): MediaInputTrait.HideInputStatusCommand.Request {
    return MediaInputTrait.HideInputStatusCommand.Request()
  }

  /**
   * Same path as showInputStatus, but under the HideInputStatus request id (command 0x2).
   */
  override suspend fun hideInputStatus(): Unit =
    sendCommand(MediaInputTrait.HideInputStatusCommand.requestId, hideInputStatusRequest(), MediaInputTrait.HideInputStatusCommand.Request.Adapter, false)

  override fun hideInputStatusBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MediaInputTrait.HideInputStatusCommand.requestId, hideInputStatusRequest(), MediaInputTrait.HideInputStatusCommand.Request.Adapter, false)
    )

  private fun renameInputRequest(index: UByte, name: String): MediaInputTrait.RenameInputCommand.Request {
    return MediaInputTrait.RenameInputCommand.Request(index, name)
  }

  /**
   * index picks the input and name is the new label; both travel in one RenameInput request.
   */
  override suspend fun renameInput(index: UByte, name: String): Unit =
    sendCommand(MediaInputTrait.RenameInputCommand.requestId, renameInputRequest(index, name), MediaInputTrait.RenameInputCommand.Request.Adapter, false)

  override fun renameInputBatchable(index: UByte, name: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MediaInputTrait.RenameInputCommand.requestId, renameInputRequest(index, name), MediaInputTrait.RenameInputCommand.Request.Adapter, false)
    )

  /**
   * Checks the snapshot given at construction: with attributeList [0xfff8, 0xfffd],
   * clusterRevision (0xfffd) is supported and featureMap (0xfffc) is not.
   */
  override fun supports(attribute: MediaInput.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * An empty acceptedCommandList makes every command unsupported, even though the command
   * functions can still be called.
   */
  override fun supports(command: MediaInput.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances over different clients but with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is MediaInputImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines only metadata and attributes, the same two values that equals compares.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
