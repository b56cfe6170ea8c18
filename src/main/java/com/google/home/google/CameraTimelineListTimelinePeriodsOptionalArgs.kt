/*
 * Holds the optional page token for listing timeline periods and tracks whether it was ever
 * assigned. pageTokenAsOptional yields absent until the setter runs, then present with whatever
 * value was last assigned.
 */
package com.google.home.google

import com.google.home.matter.serialization.OptionalValue

/** Implementation of [CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs]. */
class CameraTimelineListTimelinePeriodsOptionalArgs :
  CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs {
  override var pageToken: String = ""
    set(value) {
      pageTokenSet[0] = true
      field = value
    }

  fun pageTokenAsOptional(): OptionalValue<String> =
    if (pageTokenSet[0]) {
      OptionalValue.present(pageToken)
    } else {
      OptionalValue.absent()
    }

  // Records whether pageToken was assigned explicitly.
  private val pageTokenSet: BooleanArray = BooleanArray(1)
}
