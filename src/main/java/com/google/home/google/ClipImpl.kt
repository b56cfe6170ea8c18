/*
 * Implements Clip on top of a MatterTraitClient. Attribute reads are delegated to the decoded
 * ClipTrait.Attributes snapshot. Each command builds its Request and then either sends it at once
 * through sendCommand, suspending until the Response adapter decodes the reply, or wraps it with
 * createObjectCommand into a BatchableCommand that is sent later. Support checks consult the
 * snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Clip over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ClipImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ClipTrait.Attributes,
) : MatterTraitImpl(metadata, client), Clip, ClipTrait.Attributes by attributes {

  private fun saveScreenshotRequest(): ClipTrait.SaveScreenshotCommand.Request {
    return ClipTrait.SaveScreenshotCommand.Request()
  }

  override suspend fun saveScreenshot(): ClipTrait.SaveScreenshotCommand.Response =
    sendCommand(ClipTrait.SaveScreenshotCommand.requestId, saveScreenshotRequest(), ClipTrait.SaveScreenshotCommand.Request.Adapter, ClipTrait.SaveScreenshotCommand.Response.Adapter, false)

  /**
   * Builds the same request as saveScreenshot but does not send it. The Response adapter is kept
   * alongside so the batch can decode the reply.
   */
  override fun saveScreenshotBatchable(): BatchableCommand<ClipTrait.SaveScreenshotCommand.Response> =
    BatchableCommand(
      createObjectCommand(ClipTrait.SaveScreenshotCommand.requestId, saveScreenshotRequest(), ClipTrait.SaveScreenshotCommand.Request.Adapter, false), ClipTrait.SaveScreenshotCommand.Response.Adapter
    )

  private fun saveVideoClipRequest(durationSeconds: ULong): ClipTrait.SaveVideoClipCommand.Request {
    return ClipTrait.SaveVideoClipCommand.Request(durationSeconds)
  }

  override suspend fun saveVideoClip(durationSeconds: ULong): ClipTrait.SaveVideoClipCommand.Response =
    sendCommand(ClipTrait.SaveVideoClipCommand.requestId, saveVideoClipRequest(durationSeconds), ClipTrait.SaveVideoClipCommand.Request.Adapter, ClipTrait.SaveVideoClipCommand.Response.Adapter, false)

  override fun saveVideoClipBatchable(durationSeconds: ULong): BatchableCommand<ClipTrait.SaveVideoClipCommand.Response> =
    BatchableCommand(
      createObjectCommand(ClipTrait.SaveVideoClipCommand.requestId, saveVideoClipRequest(durationSeconds), ClipTrait.SaveVideoClipCommand.Request.Adapter, false), ClipTrait.SaveVideoClipCommand.Response.Adapter
    )

  /**
   * attributeList comes from ClipTrait.Attributes.Adapter.read, which lists an optional attribute
   * only when it is present with a non-null value. So this returns false for canSaveVideoClip when
   * that attribute was reported as null.
   */
  override fun supports(attribute: Clip.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Clip.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients with equal metadata and
   * attributes are equal; hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is ClipImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
