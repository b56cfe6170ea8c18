/*
 * Implements the MediaPlayback trait on top of a client and one attribute snapshot. Attribute
 * reads are forwarded to that snapshot through interface delegation. Rewind and fastForward each
 * build their Request in a shared private helper. The plain call hands the Request to sendCommand.
 * The Batchable variant wraps createObjectCommand and the Response adapter in a BatchableCommand.
 * The supports checks consult only the snapshot's lists.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** MediaPlayback over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class MediaPlaybackImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MediaPlaybackTrait.Attributes,
) : MatterTraitImpl(metadata, client), MediaPlayback, MediaPlaybackTrait.Attributes by attributes {

  /**
   * Runs the caller's lambda on a fresh RewindOptionalArgs, then turns its value into the single
   * OptionalValue field of the Request. Both rewind and rewindBatchable call this, so the two
   * encode the same arguments identically.
   */
  private fun rewindRequest(optionalArgs: MediaPlaybackTrait.RewindCommand.OptionalArgs.() -> Unit): MediaPlaybackTrait.RewindCommand.Request {
    val values = RewindOptionalArgs().apply(optionalArgs)
    return MediaPlaybackTrait.RewindCommand.Request(values.audioAdvanceUnmutedAsOptional())
  }

  override suspend fun rewind(optionalArgs: MediaPlaybackTrait.RewindCommand.OptionalArgs.() -> Unit): MediaPlaybackTrait.RewindCommand.Response =
    sendCommand(MediaPlaybackTrait.RewindCommand.requestId, rewindRequest(optionalArgs), MediaPlaybackTrait.RewindCommand.Request.Adapter, MediaPlaybackTrait.RewindCommand.Response.Adapter, false)

  /**
   * Creates the command object instead of calling sendCommand, and pairs it with the Response
   * adapter so the result can be decoded later.
   */
  override fun rewindBatchable(optionalArgs: MediaPlaybackTrait.RewindCommand.OptionalArgs.() -> Unit): BatchableCommand<MediaPlaybackTrait.RewindCommand.Response> =
    BatchableCommand(
      createObjectCommand(MediaPlaybackTrait.RewindCommand.requestId, rewindRequest(optionalArgs), MediaPlaybackTrait.RewindCommand.Request.Adapter, false), MediaPlaybackTrait.RewindCommand.Response.Adapter
    )

  private fun fastForwardRequest(optionalArgs: MediaPlaybackTrait.FastForwardCommand.OptionalArgs.() -> Unit): MediaPlaybackTrait.FastForwardCommand.Request {
    val values = FastForwardOptionalArgs().apply(optionalArgs)
    return MediaPlaybackTrait.FastForwardCommand.Request(values.audioAdvanceUnmutedAsOptional())
  }

  override suspend fun fastForward(optionalArgs: MediaPlaybackTrait.FastForwardCommand.OptionalArgs.() -> Unit): MediaPlaybackTrait.FastForwardCommand.Response =
    sendCommand(MediaPlaybackTrait.FastForwardCommand.requestId, fastForwardRequest(optionalArgs), MediaPlaybackTrait.FastForwardCommand.Request.Adapter, MediaPlaybackTrait.FastForwardCommand.Response.Adapter, false)

  override fun fastForwardBatchable(optionalArgs: MediaPlaybackTrait.FastForwardCommand.OptionalArgs.() -> Unit): BatchableCommand<MediaPlaybackTrait.FastForwardCommand.Response> =
    BatchableCommand(
      createObjectCommand(MediaPlaybackTrait.FastForwardCommand.requestId, fastForwardRequest(optionalArgs), MediaPlaybackTrait.FastForwardCommand.Request.Adapter, false), MediaPlaybackTrait.FastForwardCommand.Response.Adapter
    )

  /**
   * Answers from the snapshot's attributeList. If the snapshot came from Attributes.read, an
   * attribute missing from the payload is reported unsupported.
   */
  override fun supports(attribute: MediaPlayback.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: MediaPlayback.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Matches only another MediaPlaybackImpl with equal metadata and attributes; the client plays no
   * part. hashCode mixes the same two values, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean =
    other is MediaPlaybackImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
