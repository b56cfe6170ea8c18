/*
 * Records whether the optional durationSeconds argument of the GroupcastTesting command was set,
 * so it can be reported as present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.UShort
import kotlin.properties.Delegates

internal class GroupcastTestingOptionalArgsImpl :
  GroupcastTrait.GroupcastTestingCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  /**
   * Any assignment, even of 0U, marks it present.
   */
  override var durationSeconds: UShort by Delegates.observable<UShort>(0U) { _, _, _ -> presenceFlags[0] = true }

  fun durationSecondsAsOptional(): OptionalValue<UShort> {
    return if (presenceFlags[0]) OptionalValue.present(durationSeconds) else OptionalValue.absent()
  }
}
