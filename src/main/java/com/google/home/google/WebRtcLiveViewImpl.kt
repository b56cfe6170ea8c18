/*
 * Exposes each WebRtcLiveView command to callers as a Matter command request, in two forms. The
 * suspend form sends the request right away through sendCommand and returns the decoded reply. The
 * Batchable form builds the same request with createObjectCommand and wraps it in a
 * BatchableCommand to be sent later. For commands with optional arguments, a local builder object
 * runs the caller's lambda and marks which fields were assigned. Attribute reads, the supports
 * checks, toString, equals and hashCode all go through the attributes object passed to the
 * constructor.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.WebRtcLiveViewTrait.Attributes
import com.google.home.google.WebRtcLiveViewTrait.ChangeLiveViewQualityCommand
import com.google.home.google.WebRtcLiveViewTrait.ExtendLiveViewCommand
import com.google.home.google.WebRtcLiveViewTrait.QualityHint
import com.google.home.google.WebRtcLiveViewTrait.StartLiveViewCommand
import com.google.home.google.WebRtcLiveViewTrait.StartTalkbackCommand
import com.google.home.google.WebRtcLiveViewTrait.StopLiveViewCommand
import com.google.home.google.WebRtcLiveViewTrait.StopTalkbackCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters are delegated to the attributes object given at construction, so they return
 * that object's values. The same object is used for the supports checks and for equality.
 */
public class WebRtcLiveViewImpl(
  metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) :
  MatterTraitImpl(metadata, client),
  WebRtcLiveView,
  Attributes by attributes {

  /**
   * Both arguments are required, so the request is built directly, and Response.Adapter decodes
   * the reply returned by sendCommand.
   */
  override suspend fun changeLiveViewQuality(
    mediaSessionId: String,
    qualityHint: QualityHint,
  ): ChangeLiveViewQualityCommand.Response =
    sendCommand(
      requestId = ChangeLiveViewQualityCommand.requestId,
      request = ChangeLiveViewQualityCommand.Request(mediaSessionId, qualityHint),
      ChangeLiveViewQualityCommand.Request.Adapter,
      ChangeLiveViewQualityCommand.Response.Adapter,
      false,
    )

  /**
   * Builds the same request as changeLiveViewQuality without sending it. The Response companion
   * object is passed as responseAdapter, so the reply can be decoded once the batch is sent.
   */
  override fun changeLiveViewQualityBatchable(
    mediaSessionId: String,
    qualityHint: QualityHint,
  ): BatchableCommand<ChangeLiveViewQualityCommand.Response> =
    BatchableCommand(
      objectCommand =
        createObjectCommand(
          ChangeLiveViewQualityCommand.requestId,
          ChangeLiveViewQualityCommand.Request(mediaSessionId, qualityHint),
          ChangeLiveViewQualityCommand.Request.Adapter,
          false,
        ),
      responseAdapter = ChangeLiveViewQualityCommand.Response,
    )

  override suspend fun extendLiveView(
    mediaSessionId: String,
    optionalArgs: ExtendLiveViewCommand.OptionalArgs.() -> Unit,
  ): ExtendLiveViewCommand.Response {
    // The builder keeps each field's value apart from a flag that records whether it was assigned.
    // A field the lambda never touches is sent as absent, and a field set to its default value,
    // such as 0u, is still sent as present.
    val optionalValues =
      object : ExtendLiveViewCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var extendedDurationSeconds: UShort = 0u
          set(value) {
            // The flag is raised on every assignment, whatever the value, so the request can tell
            // an assigned value from the default.
            isSet[0] = true
            field = value
          }

        // Example: with the lambda { extendedDurationSeconds = 30u } this returns present(30).
        // With an empty lambda it returns absent rather than 0.
        fun extendedDurationSecondsAsOptional(): OptionalValue<UShort> =
          if (isSet[0]) OptionalValue.present(extendedDurationSeconds) else OptionalValue.absent()
      }
    // The lambda has to run before the Request is built, because the Request reads the optional
    // value only once, at construction.
    optionalArgs(optionalValues)
    return sendCommand(
      requestId = ExtendLiveViewCommand.requestId,
      request =
        ExtendLiveViewCommand.Request(
          mediaSessionId,
          optionalValues.extendedDurationSecondsAsOptional(),
        ),
      ExtendLiveViewCommand.Request.Adapter,
      ExtendLiveViewCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Uses the same builder as extendLiveView. The optional value is fixed when this method returns,
   * so the BatchableCommand carries the values the lambda set here.
   */
  override fun extendLiveViewBatchable(
    mediaSessionId: String,
    optionalArgs: ExtendLiveViewCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<ExtendLiveViewCommand.Response> {
    val optionalValues =
      object : ExtendLiveViewCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var extendedDurationSeconds: UShort = 0u
          set(value) {
            isSet[0] = true
            field = value
          }

        fun extendedDurationSecondsAsOptional(): OptionalValue<UShort> =
          if (isSet[0]) OptionalValue.present(extendedDurationSeconds) else OptionalValue.absent()
      }
    optionalArgs(optionalValues)
    return BatchableCommand(
      objectCommand =
        createObjectCommand(
          ExtendLiveViewCommand.requestId,
          ExtendLiveViewCommand.Request(
            mediaSessionId,
            optionalValues.extendedDurationSecondsAsOptional(),
          ),
          ExtendLiveViewCommand.Request.Adapter,
          false,
        ),
      responseAdapter = ExtendLiveViewCommand.Response,
    )
  }

  /**
   * offerSdp is required. qualityHint starts as Unspecified but is sent as absent unless the
   * lambda assigns it. Assigning Unspecified explicitly sends present(Unspecified).
   */
  override suspend fun startLiveView(
    offerSdp: String,
    optionalArgs: StartLiveViewCommand.OptionalArgs.() -> Unit,
  ): StartLiveViewCommand.Response {
    val optionalValues =
      object : StartLiveViewCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var qualityHint: QualityHint = QualityHint.Unspecified
          set(value) {
            isSet[0] = true
            field = value
          }

        fun qualityHintAsOptional(): OptionalValue<QualityHint> =
          if (isSet[0]) OptionalValue.present(qualityHint) else OptionalValue.absent()
      }
    optionalArgs(optionalValues)
    return sendCommand(
      requestId = StartLiveViewCommand.requestId,
      request =
        StartLiveViewCommand.Request(
          offerSdp,
          optionalValues.qualityHintAsOptional(),
        ),
      StartLiveViewCommand.Request.Adapter,
      StartLiveViewCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Same builder and request as startLiveView, created with createObjectCommand instead of being
   * sent, and paired with the Response companion as the decoder.
   */
  override fun startLiveViewBatchable(
    offerSdp: String,
    optionalArgs: StartLiveViewCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<StartLiveViewCommand.Response> {
    val optionalValues =
      object : StartLiveViewCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var qualityHint: QualityHint = QualityHint.Unspecified
          set(value) {
            isSet[0] = true
            field = value
          }

        fun qualityHintAsOptional(): OptionalValue<QualityHint> =
          if (isSet[0]) OptionalValue.present(qualityHint) else OptionalValue.absent()
      }
    optionalArgs(optionalValues)
    return BatchableCommand(
      objectCommand =
        createObjectCommand(
          StartLiveViewCommand.requestId,
          StartLiveViewCommand.Request(
            offerSdp,
            optionalValues.qualityHintAsOptional(),
          ),
          StartLiveViewCommand.Request.Adapter,
          false,
        ),
      responseAdapter = StartLiveViewCommand.Response,
    )
  }

  /**
   * Returns nothing, so sendCommand gets no response adapter. offerSdp is included in the request
   * only when the lambda assigns it, and its default value is never sent.
   */
  override suspend fun startTalkback(
    mediaSessionId: String,
    optionalArgs: StartTalkbackCommand.OptionalArgs.() -> Unit,
  ) {
    val optionalValues =
      object : StartTalkbackCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var offerSdp: String = ""
          set(value) {
            isSet[0] = true
            field = value
          }

        fun offerSdpAsOptional(): OptionalValue<String> =
          if (isSet[0]) OptionalValue.present(offerSdp) else OptionalValue.absent()
      }
    optionalArgs(optionalValues)
    return sendCommand(
      requestId = StartTalkbackCommand.requestId,
      request =
        StartTalkbackCommand.Request(
          mediaSessionId,
          optionalValues.offerSdpAsOptional(),
        ),
      StartTalkbackCommand.Request.Adapter,
      false,
    )
  }

  /**
   * No responseAdapter is given, which matches the BatchableCommand<Unit> result type.
   * Optional-argument handling is the same as in startTalkback.
   */
  override fun startTalkbackBatchable(
    mediaSessionId: String,
    optionalArgs: StartTalkbackCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    val optionalValues =
      object : StartTalkbackCommand.OptionalArgs {
        // Records whether the optional argument was explicitly set.
        private val isSet = BooleanArray(1)

        override var offerSdp: String = ""
          set(value) {
            isSet[0] = true
            field = value
          }

        fun offerSdpAsOptional(): OptionalValue<String> =
          if (isSet[0]) OptionalValue.present(offerSdp) else OptionalValue.absent()
      }
    optionalArgs(optionalValues)
    return BatchableCommand(
      objectCommand =
        createObjectCommand(
          StartTalkbackCommand.requestId,
          StartTalkbackCommand.Request(
            mediaSessionId,
            optionalValues.offerSdpAsOptional(),
          ),
          StartTalkbackCommand.Request.Adapter,
          false,
        ),
    )
  }

  /**
   * Takes one required argument and passes no response adapter, so the result type is whatever
   * sendCommand returns in that case.
   */
  override suspend fun stopLiveView(mediaSessionId: String) =
    sendCommand(
      requestId = StopLiveViewCommand.requestId,
      request = StopLiveViewCommand.Request(mediaSessionId),
      StopLiveViewCommand.Request.Adapter,
      false,
    )

  /**
   * Deferred form of stopLiveView. It builds an identical request without a response decoder.
   */
  override fun stopLiveViewBatchable(mediaSessionId: String): BatchableCommand<Unit> =
    BatchableCommand(
      objectCommand =
        createObjectCommand(
          StopLiveViewCommand.requestId,
          StopLiveViewCommand.Request(mediaSessionId),
          StopLiveViewCommand.Request.Adapter,
          false,
        ),
    )

  /**
   * Mirrors stopLiveView with the talkback request: one session id and no decoded reply.
   */
  override suspend fun stopTalkback(mediaSessionId: String) =
    sendCommand(
      requestId = StopTalkbackCommand.requestId,
      request = StopTalkbackCommand.Request(mediaSessionId),
      StopTalkbackCommand.Request.Adapter,
      false,
    )

  /**
   * Deferred form of stopTalkback, built the same way as stopLiveViewBatchable.
   */
  override fun stopTalkbackBatchable(mediaSessionId: String): BatchableCommand<Unit> =
    BatchableCommand(
      objectCommand =
        createObjectCommand(
          StopTalkbackCommand.requestId,
          StopTalkbackCommand.Request(mediaSessionId),
          StopTalkbackCommand.Request.Adapter,
          false,
        ),
    )

  /**
   * Checks whether attribute.tag is in attributes.attributeList. The answer depends only on that
   * list, as held by the attributes object.
   */
  override fun supports(attribute: WebRtcLiveView.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Checks whether command.tag is in attributes.acceptedCommandList. An attribute supported
   * through attributeList does not count here.
   */
  override fun supports(command: WebRtcLiveView.Command) =
    attributes.acceptedCommandList.contains(command.tag)

  /**
   * Re-exposes the constructor's metadata, which equals and hashCode then read.
   */
  override val metadata: Trait.TraitMetadata = metadata

  /**
   * Prints only the attribute values. Metadata and client do not appear in the output.
   */
  override fun toString(): String = attributes.toString()

  /**
   * Two instances are equal when both are this class and their metadata and attributes are equal.
   * The client is not compared, so instances using different clients can still be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebRtcLiveViewImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal instances get equal hash codes.
   * Example: metadata hash 2 and attributes hash 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
