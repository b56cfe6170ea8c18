/*
 * Holds the optional connectionId argument for FindTransport and hands it to serialization as an
 * OptionalValue.
 */
package com.google.home.google

import com.google.home.matter.serialization.OptionalValue
import kotlin.UShort

/**
 * Optional arguments for the findTransport command; tracks whether `connectionId` was set.
 */
internal class PushAvStreamTransportFindTransportOptionalValues :
  PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs {
  private val connectionIdSet = BooleanArray(1)

  /**
   * Assigning null still marks the argument as set, so it is sent as present-with-null rather than
   * absent. The flag is never cleared.
   */
  override var connectionId: UShort? = null
    set(value) {
      connectionIdSet[0] = true
      field = value
    }

  fun connectionIdAsOptional(): OptionalValue<UShort?> {
    return if (connectionIdSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
  }
}
