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

  private fun rewindRequest(audioAdvanceUnmuted: Boolean): MediaPlaybackTrait.RewindCommand.Request {
    return MediaPlaybackTrait.RewindCommand.Request(audioAdvanceUnmuted)
  }

  override suspend fun rewind(audioAdvanceUnmuted: Boolean): MediaPlaybackTrait.RewindCommand.Response =
    sendCommand(MediaPlaybackTrait.RewindCommand.requestId, rewindRequest(audioAdvanceUnmuted), MediaPlaybackTrait.RewindCommand.Request.Adapter, MediaPlaybackTrait.RewindCommand.Response.Adapter, false)

  override fun rewindBatchable(audioAdvanceUnmuted: Boolean): BatchableCommand<MediaPlaybackTrait.RewindCommand.Response> =
    BatchableCommand(
      createObjectCommand(MediaPlaybackTrait.RewindCommand.requestId, rewindRequest(audioAdvanceUnmuted), MediaPlaybackTrait.RewindCommand.Request.Adapter, false), MediaPlaybackTrait.RewindCommand.Response.Adapter
    )

  private fun fastForwardRequest(audioAdvanceUnmuted: Boolean): MediaPlaybackTrait.FastForwardCommand.Request {
    return MediaPlaybackTrait.FastForwardCommand.Request(audioAdvanceUnmuted)
  }

  override suspend fun fastForward(audioAdvanceUnmuted: Boolean): MediaPlaybackTrait.FastForwardCommand.Response =
    sendCommand(MediaPlaybackTrait.FastForwardCommand.requestId, fastForwardRequest(audioAdvanceUnmuted), MediaPlaybackTrait.FastForwardCommand.Request.Adapter, MediaPlaybackTrait.FastForwardCommand.Response.Adapter, false)

  override fun fastForwardBatchable(audioAdvanceUnmuted: Boolean): BatchableCommand<MediaPlaybackTrait.FastForwardCommand.Response> =
    BatchableCommand(
      createObjectCommand(MediaPlaybackTrait.FastForwardCommand.requestId, fastForwardRequest(audioAdvanceUnmuted), MediaPlaybackTrait.FastForwardCommand.Request.Adapter, false), MediaPlaybackTrait.FastForwardCommand.Response.Adapter
    )

  override fun supports(attribute: MediaPlayback.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: MediaPlayback.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is MediaPlaybackImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
