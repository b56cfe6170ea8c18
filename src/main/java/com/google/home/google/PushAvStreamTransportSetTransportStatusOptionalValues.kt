/*
 * Carries the optional connectionId for SetTransportStatus and exposes it to serialization as an
 * OptionalValue.
 */
package com.google.home.google

import com.google.home.matter.serialization.OptionalValue
import kotlin.UShort

/**
 * Optional arguments for the setTransportStatus command; tracks whether `connectionId` was set.
 */
internal class PushAvStreamTransportSetTransportStatusOptionalValues :
  PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs {
  private val connectionIdSet = BooleanArray(1)

  override var connectionId: UShort? = null
    set(value) {
      connectionIdSet[0] = true
      field = value
    }

  /**
   * Returns absent until the setter has run at least once. After any assignment, even of null, it
   * returns present with the current value.
   */
  fun connectionIdAsOptional(): OptionalValue<UShort?> {
    return if (connectionIdSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
  }
}
