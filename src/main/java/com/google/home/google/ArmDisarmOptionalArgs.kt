/*
 * Holds the optional armDisarm arguments and records whether each one was assigned, so that an
 * unset argument can be sent as absent rather than as its default value.
 */
package com.google.home.google

import com.google.home.matter.serialization.OptionalValue

/** Optional arguments for armDisarm() ArmDisarm trait */
internal class ArmDisarmOptionalArgs : ArmDisarmTrait.ArmDisarmCommand.OptionalArgs {
  /* Records which optional arguments have been set */
  private val presenceFlags = BooleanArray(2)

  override var armLevel: String = ""
    set(value) {
      // Index 0 tracks armLevel and index 1 tracks cancel; the two asOptional methods read the
      // same indices.
      presenceFlags[0] = true
      field = value
    }

  override var cancel: Boolean = false
    set(value) {
      presenceFlags[1] = true
      field = value
    }

  /**
   * Any assignment marks the value present, even the default, so setting cancel = false makes
   * cancelAsOptional return present(false).
   */
  fun armLevelAsOptional(): OptionalValue<String> {
    return if (presenceFlags[0]) {
      OptionalValue.present(armLevel)
    } else {
      OptionalValue.absent()
    }
  }

  fun cancelAsOptional(): OptionalValue<Boolean> {
    return if (presenceFlags[1]) {
      OptionalValue.present(cancel)
    } else {
      OptionalValue.absent()
    }
  }
}
