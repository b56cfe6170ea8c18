/*
 * Exposes the WebRTC transport provider commands of a Matter trait. Each call becomes a typed
 * request object, which is encoded by its Request.Adapter and handed to the sendCommand or
 * createObjectCommand helpers. Every command has two forms: the suspend form sends at once and
 * waits, while the Batchable form only builds the command and wraps it in a BatchableCommand to
 * run later. For provideOffer and solicitOffer, a caller lambda runs on a throwaway OptionalArgs
 * object whose setters record which fields were assigned, and only those fields become present
 * OptionalValues. Attribute reads go to the injected attributes object, which also drives
 * equality, hashing and toString.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters come from Kotlin interface delegation to attributes, so this class holds no
 * attribute state of its own. The client is only passed on to MatterTraitImpl and is not kept as a
 * property here, which is why equals and hashCode cannot see it.
 */
class WebRtcTransportProviderImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: WebRtcTransportProviderTrait.Attributes,
) : WebRtcTransportProvider, MatterTraitImpl(metadata, client),
  WebRtcTransportProviderTrait.Attributes by attributes {

  /**
   * Builds an EndSession request from the session id and reason, then sends it and suspends until
   * sendCommand returns. Nothing is returned to the caller.
   */
  override suspend fun endSession(
    webRtcSessionId: UShort,
    reason: WebRtcTransportProviderTrait.WebRtcEndReasonEnum,
  ) {
    // Only a request adapter is passed here, while provideOffer and solicitOffer also pass a
    // response adapter, so this call yields no decoded reply.
    sendCommand(
      WebRtcTransportProviderTrait.EndSessionCommand.requestId,
      WebRtcTransportProviderTrait.EndSessionCommand.Request(
        webRtcSessionId = webRtcSessionId,
        reason = reason,
      ),
      WebRtcTransportProviderTrait.EndSessionCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Produces the same EndSession request as endSession but does not send it. The caller decides
   * when the returned BatchableCommand runs.
   */
  override fun endSessionBatchable(
    webRtcSessionId: UShort,
    reason: WebRtcTransportProviderTrait.WebRtcEndReasonEnum,
  ): BatchableCommand<Unit> {
    // createObjectCommand takes the same identifier, request and adapter as sendCommand does in
    // endSession, so both forms encode identical requests. Keep the two in step when the request
    // fields change.
    val command = createObjectCommand(
      WebRtcTransportProviderTrait.EndSessionCommand.requestId,
      WebRtcTransportProviderTrait.EndSessionCommand.Request(
        webRtcSessionId = webRtcSessionId,
        reason = reason,
      ),
      WebRtcTransportProviderTrait.EndSessionCommand.Request.Adapter,
      false,
    )
    // Wrapped without a response adapter, which matches the Unit result type.
    return BatchableCommand(command)
  }

  /**
   * Two instances are equal when both metadata and attributes are equal. The client is not
   * compared, so wrappers over different clients with equal data compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebRtcTransportProviderImpl) return false

    // Metadata is checked first, and attributes are compared only when the metadata matches.
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false

    return true
  }

  /**
   * Combines the same two fields that equals compares, so equal instances always hash alike.
   * Example: if metadata hashes to 2 and attributes to 5, the result is 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Sends a ProvideAnswer request carrying the session id and the SDP text unchanged. No check is
   * made here on the SDP string, so an empty string is passed through as is.
   */
  override suspend fun provideAnswer(
    webRtcSessionId: UShort,
    sdp: String,
  ) {
    sendCommand(
      WebRtcTransportProviderTrait.ProvideAnswerCommand.requestId,
      WebRtcTransportProviderTrait.ProvideAnswerCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp,
      ),
      WebRtcTransportProviderTrait.ProvideAnswerCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Builds the identical ProvideAnswer request as provideAnswer but holds it in a BatchableCommand
   * with a Unit result instead of sending it.
   */
  override fun provideAnswerBatchable(
    webRtcSessionId: UShort,
    sdp: String,
  ): BatchableCommand<Unit> {
    val command = createObjectCommand(
      WebRtcTransportProviderTrait.ProvideAnswerCommand.requestId,
      WebRtcTransportProviderTrait.ProvideAnswerCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp,
      ),
      WebRtcTransportProviderTrait.ProvideAnswerCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(command)
  }

  /**
   * Sends the session id and the candidate list in one ProvideIceCandidates request. The list is
   * passed through without filtering, so an empty list still produces a request.
   */
  override suspend fun provideIceCandidates(
    webRtcSessionId: UShort,
    iceCandidates: List<WebRtcTransportProviderTrait.IceCandidateStruct>,
  ) {
    sendCommand(
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.requestId,
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.Request(
        webRtcSessionId = webRtcSessionId,
        iceCandidates = iceCandidates,
      ),
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Builds the same request as provideIceCandidates and wraps it for deferred execution with a
   * Unit result.
   */
  override fun provideIceCandidatesBatchable(
    webRtcSessionId: UShort,
    iceCandidates: List<WebRtcTransportProviderTrait.IceCandidateStruct>,
  ): BatchableCommand<Unit> {
    val command = createObjectCommand(
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.requestId,
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.Request(
        webRtcSessionId = webRtcSessionId,
        iceCandidates = iceCandidates,
      ),
      WebRtcTransportProviderTrait.ProvideIceCandidatesCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(command)
  }

  /**
   * Sends a ProvideOffer request and returns the decoded Response. The nullable session id is
   * passed on as is. The ten optional fields can only be set inside the optionalArgs lambda, and
   * any field the lambda leaves untouched is sent as absent rather than with its initial value.
   */
  override suspend fun provideOffer(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: (WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs.() -> Unit),
  ): WebRtcTransportProviderTrait.ProvideOfferCommand.Response {
    // The anonymous object is created and optionalArgs is applied to it before any AsOptional
    // call. The request below reads the presence flags, so the lambda must run first or every
    // field would come out absent.
    val optionalValues =
      object : WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs {
        // Marks which optional arguments the caller set.
        private val presentFlags = BooleanArray(10)

        // Flag slots here are: 0 streamUsage, 1 originatingEndpointId, 2 videoStreamId, 3
        // audioStreamId, 4 iceServers, 5 iceTransportPolicy, 6 metadataEnabled, 7 sFrameConfig, 8
        // videoStreams and 9 audioStreams. Each setter stores the value and then raises its slot.
        // Assigning the initial value still counts: streamUsage = Internal inside the lambda
        // yields present(Internal), not absent.
        override var streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum =
          WebRtcTransportProviderTrait.StreamUsageEnum.Internal
          set(value) {
            field = value
            presentFlags[0] = true
          }

        // The 0u initial value is never sent unless the lambda assigns the field, because reading
        // the property does not raise slot 1.
        override var originatingEndpointId: UShort = 0u
          set(value) {
            field = value
            presentFlags[1] = true
          }

        // Null is both the initial value and a legal assigned value. Writing videoStreamId = null
        // raises slot 2 and sends present(null), which differs from leaving the field unset and
        // sending absent.
        override var videoStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[2] = true
          }

        override var audioStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[3] = true
          }

        // Reassigning a field keeps the last value and leaves its slot raised. Nothing in this
        // object lowers a slot once it is set.
        override var iceServers: List<WebRtcTransportProviderTrait.IceServerStruct> =
          listOf<WebRtcTransportProviderTrait.IceServerStruct>()
          set(value) {
            field = value
            presentFlags[4] = true
          }

        override var iceTransportPolicy: String = ""
          set(value) {
            field = value
            presentFlags[5] = true
          }

        override var metadataEnabled: Boolean = false
          set(value) {
            field = value
            presentFlags[6] = true
          }

        override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
          WebRtcTransportProviderTrait.SFrameStruct()
          set(value) {
            field = value
            presentFlags[7] = true
          }

        // An empty list is only the initial value here. Assigning an empty list raises slot 8 and
        // sends a present empty list, which is distinct from absent.
        override var videoStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[8] = true
          }

        override var audioStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[9] = true
          }

        // Each AsOptional helper pairs one slot with one field. A raised slot wraps the current
        // value with OptionalValue.present; otherwise OptionalValue.absent is returned. The slot
        // checked must match the one that field's setter raises.
        fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[3]) {
            return OptionalValue.present(audioStreamId)
          }
          return OptionalValue.absent()
        }

        fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[9]) {
            return OptionalValue.present(audioStreams)
          }
          return OptionalValue.absent()
        }

        fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>> {
          if (presentFlags[4]) {
            return OptionalValue.present(iceServers)
          }
          return OptionalValue.absent()
        }

        fun iceTransportPolicyAsOptional(): OptionalValue<String> {
          if (presentFlags[5]) {
            return OptionalValue.present(iceTransportPolicy)
          }
          return OptionalValue.absent()
        }

        fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
          if (presentFlags[6]) {
            return OptionalValue.present(metadataEnabled)
          }
          return OptionalValue.absent()
        }

        fun originatingEndpointIdAsOptional(): OptionalValue<UShort> {
          if (presentFlags[1]) {
            return OptionalValue.present(originatingEndpointId)
          }
          return OptionalValue.absent()
        }

        fun sFrameConfigAsOptional(): OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
          if (presentFlags[7]) {
            return OptionalValue.present(sFrameConfig)
          }
          return OptionalValue.absent()
        }

        fun streamUsageAsOptional(): OptionalValue<WebRtcTransportProviderTrait.StreamUsageEnum> {
          if (presentFlags[0]) {
            return OptionalValue.present(streamUsage)
          }
          return OptionalValue.absent()
        }

        fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[2]) {
            return OptionalValue.present(videoStreamId)
          }
          return OptionalValue.absent()
        }

        fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[8]) {
            return OptionalValue.present(videoStreams)
          }
          return OptionalValue.absent()
        }
      }.apply(optionalArgs)
    // Required arguments go in directly, while every optional field goes in as an OptionalValue.
    // Response.Adapter lets sendCommand decode the reply into ProvideOfferCommand.Response.
    return sendCommand(
      WebRtcTransportProviderTrait.ProvideOfferCommand.requestId,
      WebRtcTransportProviderTrait.ProvideOfferCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp,
        streamUsage = optionalValues.streamUsageAsOptional(),
        originatingEndpointId = optionalValues.originatingEndpointIdAsOptional(),
        videoStreamId = optionalValues.videoStreamIdAsOptional(),
        audioStreamId = optionalValues.audioStreamIdAsOptional(),
        iceServers = optionalValues.iceServersAsOptional(),
        iceTransportPolicy = optionalValues.iceTransportPolicyAsOptional(),
        metadataEnabled = optionalValues.metadataEnabledAsOptional(),
        sFrameConfig = optionalValues.sFrameConfigAsOptional(),
        videoStreams = optionalValues.videoStreamsAsOptional(),
        audioStreams = optionalValues.audioStreamsAsOptional(),
      ),
      WebRtcTransportProviderTrait.ProvideOfferCommand.Request.Adapter,
      WebRtcTransportProviderTrait.ProvideOfferCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Builds the same ProvideOffer request as provideOffer, using its own copy of the
   * presence-tracking object with the same slot numbering, but returns it unsent.
   */
  override fun provideOfferBatchable(
    webRtcSessionId: UShort?,
    sdp: String,
    optionalArgs: (WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs.() -> Unit),
  ): BatchableCommand<WebRtcTransportProviderTrait.ProvideOfferCommand.Response> {
    // The optionalArgs lambda runs once, here at build time, not when the returned
    // BatchableCommand executes.
    val optionalValues =
      object : WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs {
        // Marks which optional arguments the caller set.
        private val presentFlags = BooleanArray(10)

        override var streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum =
          WebRtcTransportProviderTrait.StreamUsageEnum.Internal
          set(value) {
            field = value
            presentFlags[0] = true
          }

        override var originatingEndpointId: UShort = 0u
          set(value) {
            field = value
            presentFlags[1] = true
          }

        override var videoStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[2] = true
          }

        override var audioStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[3] = true
          }

        override var iceServers: List<WebRtcTransportProviderTrait.IceServerStruct> =
          listOf<WebRtcTransportProviderTrait.IceServerStruct>()
          set(value) {
            field = value
            presentFlags[4] = true
          }

        override var iceTransportPolicy: String = ""
          set(value) {
            field = value
            presentFlags[5] = true
          }

        override var metadataEnabled: Boolean = false
          set(value) {
            field = value
            presentFlags[6] = true
          }

        override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
          WebRtcTransportProviderTrait.SFrameStruct()
          set(value) {
            field = value
            presentFlags[7] = true
          }

        override var videoStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[8] = true
          }

        override var audioStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[9] = true
          }

        fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[3]) {
            return OptionalValue.present(audioStreamId)
          }
          return OptionalValue.absent()
        }

        fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[9]) {
            return OptionalValue.present(audioStreams)
          }
          return OptionalValue.absent()
        }

        fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>> {
          if (presentFlags[4]) {
            return OptionalValue.present(iceServers)
          }
          return OptionalValue.absent()
        }

        fun iceTransportPolicyAsOptional(): OptionalValue<String> {
          if (presentFlags[5]) {
            return OptionalValue.present(iceTransportPolicy)
          }
          return OptionalValue.absent()
        }

        fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
          if (presentFlags[6]) {
            return OptionalValue.present(metadataEnabled)
          }
          return OptionalValue.absent()
        }

        fun originatingEndpointIdAsOptional(): OptionalValue<UShort> {
          if (presentFlags[1]) {
            return OptionalValue.present(originatingEndpointId)
          }
          return OptionalValue.absent()
        }

        fun sFrameConfigAsOptional(): OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
          if (presentFlags[7]) {
            return OptionalValue.present(sFrameConfig)
          }
          return OptionalValue.absent()
        }

        fun streamUsageAsOptional(): OptionalValue<WebRtcTransportProviderTrait.StreamUsageEnum> {
          if (presentFlags[0]) {
            return OptionalValue.present(streamUsage)
          }
          return OptionalValue.absent()
        }

        fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[2]) {
            return OptionalValue.present(videoStreamId)
          }
          return OptionalValue.absent()
        }

        fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[8]) {
            return OptionalValue.present(videoStreams)
          }
          return OptionalValue.absent()
        }
      }.apply(optionalArgs)
    val command = createObjectCommand(
      WebRtcTransportProviderTrait.ProvideOfferCommand.requestId,
      WebRtcTransportProviderTrait.ProvideOfferCommand.Request(
        webRtcSessionId = webRtcSessionId,
        sdp = sdp,
        streamUsage = optionalValues.streamUsageAsOptional(),
        originatingEndpointId = optionalValues.originatingEndpointIdAsOptional(),
        videoStreamId = optionalValues.videoStreamIdAsOptional(),
        audioStreamId = optionalValues.audioStreamIdAsOptional(),
        iceServers = optionalValues.iceServersAsOptional(),
        iceTransportPolicy = optionalValues.iceTransportPolicyAsOptional(),
        metadataEnabled = optionalValues.metadataEnabledAsOptional(),
        sFrameConfig = optionalValues.sFrameConfigAsOptional(),
        videoStreams = optionalValues.videoStreamsAsOptional(),
        audioStreams = optionalValues.audioStreamsAsOptional(),
      ),
      WebRtcTransportProviderTrait.ProvideOfferCommand.Request.Adapter,
      false,
    )
    // The response adapter travels with the wrapper so the batched result can be decoded into
    // ProvideOfferCommand.Response. The Batchable forms with a Unit result omit it.
    return BatchableCommand(command, WebRtcTransportProviderTrait.ProvideOfferCommand.Response.Adapter)
  }

  /**
   * Sends a SolicitOffer request and returns its decoded Response. Here streamUsage and
   * originatingEndpointId are required parameters rather than optional fields, so the OptionalArgs
   * object tracks only eight fields.
   */
  override suspend fun solicitOffer(
    streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: (WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs.() -> Unit),
  ): WebRtcTransportProviderTrait.SolicitOfferCommand.Response {
    val optionalValues =
      object : WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs {
        // Marks which optional arguments the caller set.
        private val presentFlags = BooleanArray(8)

        // Slot numbering differs from provideOffer because the two required fields are left out: 0
        // videoStreamId, 1 audioStreamId, 2 iceServers, 3 iceTransportPolicy, 4 metadataEnabled, 5
        // sFrameConfig, 6 videoStreams and 7 audioStreams. For example, videoStreams uses slot 6
        // here but slot 8 in provideOffer, so code copied between the two needs its indices
        // adjusted.
        override var videoStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[0] = true
          }

        override var audioStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[1] = true
          }

        override var iceServers: List<WebRtcTransportProviderTrait.IceServerStruct> =
          listOf<WebRtcTransportProviderTrait.IceServerStruct>()
          set(value) {
            field = value
            presentFlags[2] = true
          }

        override var iceTransportPolicy: String = ""
          set(value) {
            field = value
            presentFlags[3] = true
          }

        override var metadataEnabled: Boolean = false
          set(value) {
            field = value
            presentFlags[4] = true
          }

        override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
          WebRtcTransportProviderTrait.SFrameStruct()
          set(value) {
            field = value
            presentFlags[5] = true
          }

        override var videoStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[6] = true
          }

        override var audioStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[7] = true
          }

        // Reads slot 1, the slot raised by the audioStreamId setter above. Mismatched slots would
        // send one field's presence with another field's value.
        fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[1]) {
            return OptionalValue.present(audioStreamId)
          }
          return OptionalValue.absent()
        }

        fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[7]) {
            return OptionalValue.present(audioStreams)
          }
          return OptionalValue.absent()
        }

        fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>> {
          if (presentFlags[2]) {
            return OptionalValue.present(iceServers)
          }
          return OptionalValue.absent()
        }

        fun iceTransportPolicyAsOptional(): OptionalValue<String> {
          if (presentFlags[3]) {
            return OptionalValue.present(iceTransportPolicy)
          }
          return OptionalValue.absent()
        }

        fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
          if (presentFlags[4]) {
            return OptionalValue.present(metadataEnabled)
          }
          return OptionalValue.absent()
        }

        fun sFrameConfigAsOptional(): OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
          if (presentFlags[5]) {
            return OptionalValue.present(sFrameConfig)
          }
          return OptionalValue.absent()
        }

        fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[0]) {
            return OptionalValue.present(videoStreamId)
          }
          return OptionalValue.absent()
        }

        fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[6]) {
            return OptionalValue.present(videoStreams)
          }
          return OptionalValue.absent()
        }
      }.apply(optionalArgs)
    // streamUsage and originatingEndpointId are sent as plain values, so they are present in every
    // request. The remaining fields follow their presence flags.
    return sendCommand(
      WebRtcTransportProviderTrait.SolicitOfferCommand.requestId,
      WebRtcTransportProviderTrait.SolicitOfferCommand.Request(
        streamUsage = streamUsage,
        originatingEndpointId = originatingEndpointId,
        videoStreamId = optionalValues.videoStreamIdAsOptional(),
        audioStreamId = optionalValues.audioStreamIdAsOptional(),
        iceServers = optionalValues.iceServersAsOptional(),
        iceTransportPolicy = optionalValues.iceTransportPolicyAsOptional(),
        metadataEnabled = optionalValues.metadataEnabledAsOptional(),
        sFrameConfig = optionalValues.sFrameConfigAsOptional(),
        videoStreams = optionalValues.videoStreamsAsOptional(),
        audioStreams = optionalValues.audioStreamsAsOptional(),
      ),
      WebRtcTransportProviderTrait.SolicitOfferCommand.Request.Adapter,
      WebRtcTransportProviderTrait.SolicitOfferCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Deferred form of solicitOffer with an identical eight-slot object. The returned wrapper
   * carries the SolicitOffer response adapter.
   */
  override fun solicitOfferBatchable(
    streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum,
    originatingEndpointId: UShort,
    optionalArgs: (WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs.() -> Unit),
  ): BatchableCommand<WebRtcTransportProviderTrait.SolicitOfferCommand.Response> {
    val optionalValues =
      object : WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs {
        // Marks which optional arguments the caller set.
        private val presentFlags = BooleanArray(8)

        override var videoStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[0] = true
          }

        override var audioStreamId: UShort? = null
          set(value) {
            field = value
            presentFlags[1] = true
          }

        override var iceServers: List<WebRtcTransportProviderTrait.IceServerStruct> =
          listOf<WebRtcTransportProviderTrait.IceServerStruct>()
          set(value) {
            field = value
            presentFlags[2] = true
          }

        override var iceTransportPolicy: String = ""
          set(value) {
            field = value
            presentFlags[3] = true
          }

        override var metadataEnabled: Boolean = false
          set(value) {
            field = value
            presentFlags[4] = true
          }

        override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
          WebRtcTransportProviderTrait.SFrameStruct()
          set(value) {
            field = value
            presentFlags[5] = true
          }

        override var videoStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[6] = true
          }

        override var audioStreams: List<UShort> = listOf<UShort>()
          set(value) {
            field = value
            presentFlags[7] = true
          }

        fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[1]) {
            return OptionalValue.present(audioStreamId)
          }
          return OptionalValue.absent()
        }

        fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[7]) {
            return OptionalValue.present(audioStreams)
          }
          return OptionalValue.absent()
        }

        fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportProviderTrait.IceServerStruct>> {
          if (presentFlags[2]) {
            return OptionalValue.present(iceServers)
          }
          return OptionalValue.absent()
        }

        fun iceTransportPolicyAsOptional(): OptionalValue<String> {
          if (presentFlags[3]) {
            return OptionalValue.present(iceTransportPolicy)
          }
          return OptionalValue.absent()
        }

        fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
          if (presentFlags[4]) {
            return OptionalValue.present(metadataEnabled)
          }
          return OptionalValue.absent()
        }

        fun sFrameConfigAsOptional(): OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
          if (presentFlags[5]) {
            return OptionalValue.present(sFrameConfig)
          }
          return OptionalValue.absent()
        }

        fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
          if (presentFlags[0]) {
            return OptionalValue.present(videoStreamId)
          }
          return OptionalValue.absent()
        }

        fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
          if (presentFlags[6]) {
            return OptionalValue.present(videoStreams)
          }
          return OptionalValue.absent()
        }
      }.apply(optionalArgs)
    // Uses the same identifier, request fields and request adapter as solicitOffer, so the batched
    // and direct forms build the same request.
    val command = createObjectCommand(
      WebRtcTransportProviderTrait.SolicitOfferCommand.requestId,
      WebRtcTransportProviderTrait.SolicitOfferCommand.Request(
        streamUsage = streamUsage,
        originatingEndpointId = originatingEndpointId,
        videoStreamId = optionalValues.videoStreamIdAsOptional(),
        audioStreamId = optionalValues.audioStreamIdAsOptional(),
        iceServers = optionalValues.iceServersAsOptional(),
        iceTransportPolicy = optionalValues.iceTransportPolicyAsOptional(),
        metadataEnabled = optionalValues.metadataEnabledAsOptional(),
        sFrameConfig = optionalValues.sFrameConfigAsOptional(),
        videoStreams = optionalValues.videoStreamsAsOptional(),
        audioStreams = optionalValues.audioStreamsAsOptional(),
      ),
      WebRtcTransportProviderTrait.SolicitOfferCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(command, WebRtcTransportProviderTrait.SolicitOfferCommand.Response.Adapter)
  }

  /**
   * True only when the attribute's tag is an element of attributeList. A tag missing from that
   * list gives false.
   */
  override fun supports(attribute: WebRtcTransportProvider.Attribute): Boolean =
    attribute.tag in attributeList

  /**
   * Runs the same membership test for commands, checking the command's tag against
   * acceptedCommandList.
   */
  override fun supports(command: WebRtcTransportProvider.Command): Boolean =
    command.tag in acceptedCommandList

  /**
   * Shows only the attributes, so two instances with different metadata can print identically.
   */
  override fun toString(): String = attributes.toString()
}
