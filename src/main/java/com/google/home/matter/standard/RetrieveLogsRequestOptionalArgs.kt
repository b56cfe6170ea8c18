/*
 * Holds the optional transfer file designator for a logs request and records whether it was ever
 * assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.DiagnosticLogsTrait.RetrieveLogsRequestCommand

internal class RetrieveLogsRequestOptionalArgs : RetrieveLogsRequestCommand.OptionalArgs {

  private val isSet: BooleanArray = BooleanArray(1)

  private var designator: String = ""

  override var transferFileDesignator: String
    get() = designator
    set(value) {
      isSet[0] = true
      designator = value
    }

  fun transferFileDesignatorAsOptional(): OptionalValue<String> {
    // Present only after the setter has run at least once, even if the value assigned equals the
    // initial one; reading the getter never marks it set.
    return if (isSet[0]) OptionalValue.present(transferFileDesignator) else OptionalValue.absent()
  }
}
