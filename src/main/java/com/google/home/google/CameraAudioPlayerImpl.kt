/*
 * Runs the Camera Audio Player play command, either at once or as a batchable command, and answers
 * support queries from the attribute values it was given. Attribute reads are delegated to the
 * supplied attributes object. Commands go through the inherited sendCommand and
 * createObjectCommand, which use the metadata and client passed to the superclass. Both command
 * paths build the same request: the caller's lambda fills an anonymous OptionalArgs object whose
 * setters record which fields were assigned, and only those fields are sent as present. Equality
 * and hashing use only metadata and attributes, so the client plays no part in them.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Implementation of the Camera Audio Player trait. It holds the camera audio player attributes,
 * implements the commands defined in the camera audio player trait and sends the corresponding
 * command invocations via the `MatterTraitClient`.
 */
internal class CameraAudioPlayerImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraAudioPlayerTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraAudioPlayer, CameraAudioPlayerTrait.Attributes by
  attributes {

  override suspend fun play(
    optionalArgs: (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit,
  ): CameraAudioPlayerTrait.PlayCommand.Response {
    // Each call builds a fresh object for the lambda to run against, so settings never carry over
    // from one call to the next.
    val optionalValues =
      object : CameraAudioPlayerTrait.PlayCommand.OptionalArgs {
          // Tracks which optional arguments were explicitly set.
          private val isSet = BooleanArray(2)

          override var rawAudio: CameraAudioPlayerTrait.RawAudioStruct =
            CameraAudioPlayerTrait.RawAudioStruct()
            set(value) {
              // Slot 0 belongs to rawAudio and slot 1 to ttsText. Assigning even a
              // default-constructed struct still marks the field as set.
              isSet[0] = true
              field = value
            }

          override var ttsText: CameraAudioPlayerTrait.TtsTextStruct =
            CameraAudioPlayerTrait.TtsTextStruct()
            set(value) {
              isSet[1] = true
              field = value
            }

          // For example, a lambda that assigns only ttsText gives a request with rawAudio absent
          // and ttsText present.
          fun rawAudioAsOptional(): OptionalValue<CameraAudioPlayerTrait.RawAudioStruct> =
            if (isSet[0]) OptionalValue.present(rawAudio) else OptionalValue.absent()

          fun ttsTextAsOptional(): OptionalValue<CameraAudioPlayerTrait.TtsTextStruct> =
            if (isSet[1]) OptionalValue.present(ttsText) else OptionalValue.absent()
        }
        .apply(optionalArgs)
    // Suspends until the reply arrives, then decodes it with the Response adapter; the request is
    // encoded with the Request adapter.
    return sendCommand(
      CameraAudioPlayerTrait.PlayCommand.requestId,
      CameraAudioPlayerTrait.PlayCommand.Request(
        optionalValues.rawAudioAsOptional(),
        optionalValues.ttsTextAsOptional(),
      ),
      CameraAudioPlayerTrait.PlayCommand.Request.Adapter,
      CameraAudioPlayerTrait.PlayCommand.Response.Adapter,
      false,
    )
  }

  override fun playBatchable(
    optionalArgs: (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<CameraAudioPlayerTrait.PlayCommand.Response> {
    // This duplicates the OptionalArgs object in play; the two copies must stay in step so that
    // both paths send the same request.
    val optionalValues =
      object : CameraAudioPlayerTrait.PlayCommand.OptionalArgs {
          // Tracks which optional arguments were explicitly set.
          private val isSet = BooleanArray(2)

          override var rawAudio: CameraAudioPlayerTrait.RawAudioStruct =
            CameraAudioPlayerTrait.RawAudioStruct()
            set(value) {
              isSet[0] = true
              field = value
            }

          override var ttsText: CameraAudioPlayerTrait.TtsTextStruct =
            CameraAudioPlayerTrait.TtsTextStruct()
            set(value) {
              isSet[1] = true
              field = value
            }

          fun rawAudioAsOptional(): OptionalValue<CameraAudioPlayerTrait.RawAudioStruct> =
            if (isSet[0]) OptionalValue.present(rawAudio) else OptionalValue.absent()

          fun ttsTextAsOptional(): OptionalValue<CameraAudioPlayerTrait.TtsTextStruct> =
            if (isSet[1]) OptionalValue.present(ttsText) else OptionalValue.absent()
        }
        .apply(optionalArgs)
    // The lambda has already run and the request is fixed here, so later changes to captured
    // variables do not alter it.
    val request =
      CameraAudioPlayerTrait.PlayCommand.Request(
        optionalValues.rawAudioAsOptional(),
        optionalValues.ttsTextAsOptional(),
      )
    // This method neither suspends nor calls sendCommand. It only pairs the encoded object command
    // with the Response adapter that decodes the reply later.
    return BatchableCommand(
      objectCommand =
        createObjectCommand<CameraAudioPlayerTrait.PlayCommand.Request>(
          CameraAudioPlayerTrait.PlayCommand.requestId,
          request,
          CameraAudioPlayerTrait.PlayCommand.Request.Adapter,
          false,
        ),
      responseAdapter = CameraAudioPlayerTrait.PlayCommand.Response.Adapter,
    )
  }

  /**
   * Support is decided by whether the tag is in the delegated attributeList or
   * acceptedCommandList; a tag that is not listed yields false.
   */
  override fun supports(attribute: CameraAudioPlayer.Attribute): Boolean =
    attribute.tag in attributeList

  override fun supports(command: CameraAudioPlayer.Command): Boolean =
    command.tag in acceptedCommandList

  override fun toString(): String = attributes.toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Requires the same concrete class, so another CameraAudioPlayer implementation holding equal
    // data is not equal to this one.
    if (other !is CameraAudioPlayerImpl) {
      return false
    }

    if (other.metadata == this.metadata && other.attributes == this.attributes) {
      return true
    }

    return false
  }

  override fun hashCode(): Int {
    // Combines the same two values that equals compares, so equal instances always get equal
    // hashes.
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
