/*
 * Holds the optional offer SDP for the talkback command, reporting it as present only after a
 * caller assigns it.
 */
package com.google.home.google

import com.google.home.google.WebRtcLiveViewTrait.StartTalkbackCommand
import com.google.home.matter.serialization.OptionalValue

public class StartTalkbackOptionalArgs : StartTalkbackCommand.OptionalArgs {

  // Records whether the optional argument was explicitly set.
  private val presenceFlags = BooleanArray(1)

  override var offerSdp: String = ""
    set(value) {
      // An assigned empty string still counts as present, unlike the untouched default.
      presenceFlags[0] = true
      field = value
    }

  public fun offerSdpAsOptional(): OptionalValue<String> {
    if (presenceFlags[0]) {
      return OptionalValue.present(offerSdp)
    }
    return OptionalValue.absent()
  }
}
