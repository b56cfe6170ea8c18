/*
 * Holds the optional arguments of the SolicitOffer command and tracks which of them were assigned,
 * so each can be reported as present or absent. Each property setter sets its slot in
 * presenceFlags before storing the value, and the matching AsOptional accessor turns that slot
 * into present with the current value or absent. Slots are numbered by position among this
 * command's eight optional arguments, so videoStreamId uses slot 0 here rather than slot 2 as in
 * ProvideOfferOptionalValues.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class SolicitOfferOptionalValues() :
  WebRtcTransportProviderTrait.SolicitOfferCommand.OptionalArgs {

  // One flag per optional argument, by argument position; set once the argument is assigned.
  private val presenceFlags = BooleanArray(8)

  /**
   * An argument that was never assigned gives absent, while videoStreamId = null gives
   * present(null).
   */
  fun videoStreamIdAsOptional(): OptionalValue<UShort?> {
    return when (presenceFlags[0]) {
      true -> OptionalValue.present(videoStreamId)
      else -> OptionalValue.absent()
    }
  }
  override var videoStreamId: UShort? = null
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun audioStreamIdAsOptional(): OptionalValue<UShort?> {
    return when (presenceFlags[1]) {
      true -> OptionalValue.present(audioStreamId)
      else -> OptionalValue.absent()
    }
  }
  override var audioStreamId: UShort? = null
    set(value) {
      presenceFlags[1] = true
      field = value
    }

  fun iceServersAsOptional():
    OptionalValue<
      List<WebRtcTransportProviderTrait.IceServerStruct>
    > {
    return when (presenceFlags[2]) {
      true -> OptionalValue.present(iceServers)
      else -> OptionalValue.absent()
    }
  }
  override var iceServers:
    List<WebRtcTransportProviderTrait.IceServerStruct> =
    emptyList()
    set(value) {
      presenceFlags[2] = true
      field = value
    }

  fun iceTransportPolicyAsOptional(): OptionalValue<String> {
    return when (presenceFlags[3]) {
      true -> OptionalValue.present(iceTransportPolicy)
      else -> OptionalValue.absent()
    }
  }
  /**
   * Assigning any string, including one equal to the initial value, sets slot 3 and makes
   * iceTransportPolicyAsOptional report present.
   */
  override var iceTransportPolicy: String = ""
    set(value) {
      presenceFlags[3] = true
      field = value
    }

  fun metadataEnabledAsOptional(): OptionalValue<Boolean> {
    return when (presenceFlags[4]) {
      true -> OptionalValue.present(metadataEnabled)
      else -> OptionalValue.absent()
    }
  }
  /**
   * An explicit false is reported as present(false), unlike the unassigned default, which is
   * reported as absent.
   */
  override var metadataEnabled: Boolean = false
    set(value) {
      presenceFlags[4] = true
      field = value
    }

  fun sFrameConfigAsOptional():
    OptionalValue<WebRtcTransportProviderTrait.SFrameStruct> {
    return when (presenceFlags[5]) {
      true -> OptionalValue.present(sFrameConfig)
      else -> OptionalValue.absent()
    }
  }
  override var sFrameConfig: WebRtcTransportProviderTrait.SFrameStruct =
    WebRtcTransportProviderTrait.SFrameStruct()
    set(value) {
      presenceFlags[5] = true
      field = value
    }

  fun videoStreamsAsOptional(): OptionalValue<List<UShort>> {
    return when (presenceFlags[6]) {
      true -> OptionalValue.present(videoStreams)
      else -> OptionalValue.absent()
    }
  }
  override var videoStreams: List<UShort> = emptyList()
    set(value) {
      presenceFlags[6] = true
      field = value
    }

  fun audioStreamsAsOptional(): OptionalValue<List<UShort>> {
    return when (presenceFlags[7]) {
      true -> OptionalValue.present(audioStreams)
      else -> OptionalValue.absent()
    }
  }
  /**
   * Slot 7 is the last index of the eight-element array, and each setter must use the same index
   * as its accessor.
   */
  override var audioStreams: List<UShort> = emptyList()
    set(value) {
      presenceFlags[7] = true
      field = value
    }
}
