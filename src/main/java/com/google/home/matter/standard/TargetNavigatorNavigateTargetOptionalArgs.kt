/*
 * Holds the optional data argument for NavigateTarget and records whether it was ever assigned.
 * Callers can then tell an explicit value from the untouched default.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class TargetNavigatorNavigateTargetOptionalArgs :
  TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs {
  private val dataSet = BooleanArray(1)

  override var data: String = ""
    set(value) {
      dataSet[0] = true
      field = value
    }

  fun dataAsOptional(): OptionalValue<String> {
    // Until the setter has run once, this returns absent even though the data getter returns the
    // default.
    return if (dataSet[0]) {
      OptionalValue.present(data)
    } else {
      OptionalValue.absent()
    }
  }
}
