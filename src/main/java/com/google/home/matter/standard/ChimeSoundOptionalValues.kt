/*
 * Records whether chimeId was ever assigned, so an explicit value, even 0u, reports present while
 * an unset one reports absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class ChimeSoundOptionalValues : ChimeTrait.PlayChimeSoundCommand.OptionalArgs {
  private var _chimeIdSet: Boolean = false
  private var _chimeId: UByte = 0u

  override var chimeId: UByte
    get() = _chimeId
    set(value) {
      _chimeId = value
      _chimeIdSet = true
    }

  fun chimeIdAsOptional(): OptionalValue<UByte> {
    return if (_chimeIdSet) OptionalValue.present(chimeId) else OptionalValue.absent()
  }
}
