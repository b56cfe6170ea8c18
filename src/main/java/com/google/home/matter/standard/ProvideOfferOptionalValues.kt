/*
 * Holds the optional arguments of the ProvideOffer command and records which of them the caller
 * actually assigned, so each can be reported as present or absent. Every argument is a property
 * with a default; its setter marks that argument's slot in the shared presenceFlags array and then
 * stores the value. The paired AsOptional accessor reads the same slot and returns either present
 * with the current value or absent. A slot only ever goes from false to true, so an argument stays
 * present once assigned, and any accessor called before assignment yields absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class ProvideOfferOptionalValues() :
  WebRtcTransportProviderTrait.ProvideOfferCommand.OptionalArgs {

  // One flag per optional argument, by argument position; set once the argument is assigned.
  private val presenceFlags = BooleanArray(10)

  /**
   * Example: on a new instance this returns absent even though streamUsage reads Internal; after
   * streamUsage = Internal it returns present(Internal).
   */
  fun streamUsageAsOptional(): OptionalValue<WebRtcTransportProviderTrait.StreamUsageEnum> {
    return when (presenceFlags[0]) {
      true -> OptionalValue.present(streamUsage)
      else -> OptionalValue.absent()
    }
  }
  override var streamUsage: WebRtcTransportProviderTrait.StreamUsageEnum =
    WebRtcTransportProviderTrait.StreamUsageEnum.Internal
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun originatingEndpointIdAsOptional(): OptionalValue<UShort> {
    return when (presenceFlags[1]) {
      true -> OptionalValue.present(originatingEndpointId)
      else -> OptionalValue.absent()
    }
  }
  override var originatingEndpointId: UShort = 0u
    set(value) {
      presenceFlags[1] = true
      field = value
    }

  /**
   * Assigning null makes this return present(null), which differs from absent, the result when
   * videoStreamId was never assigned.
   */
  fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
    return when (presenceFlags[2]) {
      true -> OptionalValue.present(videoStreamId)
      else -> OptionalValue.absent()
    }
  }
  override var videoStreamId: UShort? = null
    set(value) {
      presenceFlags[2] = true
      field = value
    }

  fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
    return when (presenceFlags[3]) {
      true -> OptionalValue.present(audioStreamId)
      else -> OptionalValue.absent()
    }
  }
  override var audioStreamId: UShort? = null
    set(value) {
      presenceFlags[3] = true
      field = value
    }

  fun iceServersAsOptional():
    OptionalValue<
      List<WebRtcTransportProviderTrait.IceServerStruct>
    > {
    return when (presenceFlags[4]) {
      true -> OptionalValue.present(iceServers)
      else -> OptionalValue.absent()
    }
  }
  /**
   * An explicitly assigned empty list is reported as present; only the initial emptyList() counts
   * as absent.
   */
  override var iceServers:
    List<WebRtcTransportProviderTrait.IceServerStruct> =
    emptyList()
    set(value) {
      presenceFlags[4] = true
      field = value
    }

  fun iceTransportPolicyAsOptional(): OptionalValue<String> {
    return when (presenceFlags[5]) {
      true -> OptionalValue.present(iceTransportPolicy)
      else -> OptionalValue.absent()
    }
  }
  override var iceTransportPolicy: String = ""
    set(value) {
      presenceFlags[5] = true
      field = value
    }

  fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
    return when (presenceFlags[6]) {
      true -> OptionalValue.present(metadataEnabled)
      else -> OptionalValue.absent()
    }
  }
  override var metadataEnabled: Boolean = false
    set(value) {
      presenceFlags[6] = true
      field = value
    }

  fun sFrameConfigAsOptional():
    OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
    return when (presenceFlags[7]) {
      true -> OptionalValue.present(sFrameConfig)
      else -> OptionalValue.absent()
    }
  }
  /**
   * Each instance builds its own default SFrameStruct, but it is reported as absent until it is
   * replaced through the setter.
   */
  override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
    WebRtcTransportProviderTrait.SFrameStruct()
    set(value) {
      presenceFlags[7] = true
      field = value
    }

  fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
    return when (presenceFlags[8]) {
      true -> OptionalValue.present(videoStreams)
      else -> OptionalValue.absent()
    }
  }
  override var videoStreams: List<UShort> = emptyList()
    set(value) {
      presenceFlags[8] = true
      field = value
    }

  fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
    return when (presenceFlags[9]) {
      true -> OptionalValue.present(audioStreams)
      else -> OptionalValue.absent()
    }
  }
  /**
   * Slot 9 is the last index of the ten-element flag array.
   */
  override var audioStreams: List<UShort> = emptyList()
    set(value) {
      presenceFlags[9] = true
      field = value
    }
}
