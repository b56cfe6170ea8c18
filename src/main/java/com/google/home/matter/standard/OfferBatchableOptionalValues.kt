/*
 * Records which optional offer arguments a caller's builder block actually assigned, so that unset
 * ones can be sent as absent rather than as their defaults. Each setter marks its slot in
 * presentFlags, and the AsOptional methods read those flags after the block has run.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.WebRtcTransportRequestorTrait.OfferCommand

internal class OfferBatchableOptionalValues : OfferCommand.OptionalArgs {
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
