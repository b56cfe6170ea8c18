/*
 * Holds the optional RecallScene arguments and tracks whether transitionTime was ever assigned, so
 * that an unset value can be told apart from an explicit null.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class ScenesManagementRecallSceneOptionalValues :
  ScenesManagementTrait.RecallSceneCommand.OptionalArgs {

  override var transitionTime: UInt? = null
    get() = field
    set(value) {
      field = value
      // Any assignment, even of null, marks the value as set, so transitionTimeAsOptional then
      // returns present(null) rather than absent.
      this.transitionTimeSet = true
    }

  private var transitionTimeSet = false

  /** Returns the optional transitionTime as an OptionalValue. */
  fun transitionTimeAsOptional(): OptionalValue<UInt?> =
    if (this.transitionTimeSet) OptionalValue.present(this.transitionTime)
    else OptionalValue.absent()
}
