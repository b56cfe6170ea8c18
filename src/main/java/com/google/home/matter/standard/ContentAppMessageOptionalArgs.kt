/*
 * Collects the optional data argument of a content app message and tracks whether a caller ever
 * assigned it.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class ContentAppMessageOptionalArgs() :
  ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs {
  private val dataSet = BooleanArray(1)

  override var data: String = String()
    set(value) {
      dataSet[0] = true
      field = value
    }

  fun dataAsOptional(): OptionalValue<String> {
    // Any assignment counts as present, even an empty string.
    return if (dataSet[0]) OptionalValue.present(data) else OptionalValue.absent()
  }
}
