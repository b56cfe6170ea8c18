/*
 * Holds the optional breadcrumb argument and records whether a caller assigned it, so an explicit
 * 0 can be told apart from the default.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.ULong

/** Optional arguments for [ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand] */
internal class ThreadBorderRouterManagementSetActiveDatasetOptionalArgs : ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs {
  override var breadcrumb: ULong = 0u
    set(value) {
      // Any assignment, including 0u, marks the argument as present.
      setFlags[0] = true
      field = value
    }

  // Records which optional arguments were explicitly assigned
  private val setFlags = BooleanArray(1)

  /**
   * Returns absent until the setter has run at least once.
   */
  public fun breadcrumbAsOptional(): OptionalValue<ULong> =
    if (setFlags[0]) OptionalValue.present(breadcrumb) else OptionalValue.absent()
}
