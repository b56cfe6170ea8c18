/*
 * Records which of the two optional Offer arguments a caller actually assigned. Each setter marks
 * a slot in a shared presence array, and the AsOptional methods read that slot to report the
 * stored value as present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class OfferOptionalValues : WebRtcTransportRequestorTrait.OfferCommand.OptionalArgs {
  /**
   * Slot 0 tracks iceServers and slot 1 tracks iceTransportPolicy, and both start false.
   */
  private val isOptionalPresent = BooleanArray(2)
  private var iceServerList = listOf<WebRtcTransportRequestorTrait.IceServerStruct>()
  private var transportPolicy: String = ""

  override var iceServers: List<WebRtcTransportRequestorTrait.IceServerStruct>
    get() = iceServerList
    set(value) {
      isOptionalPresent[0] = true
      iceServerList = value
    }

  override var iceTransportPolicy: String
    get() = transportPolicy
    set(value) {
      isOptionalPresent[1] = true
      transportPolicy = value
    }

  fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportRequestorTrait.IceServerStruct>> {
    return if (isOptionalPresent[0]) {
      OptionalValue.present(iceServers)
    } else {
      // Absent even though the getter returns an empty list here, because no assignment happened.
      OptionalValue.absent()
    }
  }

  fun iceTransportPolicyAsOptional(): OptionalValue<String> {
    return if (isOptionalPresent[1]) {
      OptionalValue.present(iceTransportPolicy)
    } else {
      OptionalValue.absent()
    }
  }
}
