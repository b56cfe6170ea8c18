/*
 * Tracks which optional offer arguments the caller's configuration block assigned. Assigning
 * either property sets its flag, even when the value equals the default. Each AsOptional method
 * turns an unset property into an absent value instead of sending the empty default.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.OfferCommand

internal class OfferOptionalValues : OfferCommand.OptionalArgs {
  override var iceServers: List<WebRtcTransportRequestorTrait.IceServerStruct> = emptyList()
    set(value) {
      presentFlags[0] = true
      field = value
    }
  override var iceTransportPolicy: String = ""
    set(value) {
      presentFlags[1] = true
      field = value
    }

  private val presentFlags = BooleanArray(2)

  fun iceServersAsOptional(): OptionalValue<List<WebRtcTransportRequestorTrait.IceServerStruct>> {
    if (presentFlags[0]){
      return OptionalValue.present(iceServers)
    }
    return OptionalValue.absent()
  }

  fun iceTransportPolicyAsOptional(): OptionalValue<String> {
    if (presentFlags[1]){
      return OptionalValue.present(iceTransportPolicy)
    }
    return OptionalValue.absent()
  }
}
