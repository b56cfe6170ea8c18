/*
 * Tracks whether the optional endpoints list of the LeaveGroup command was assigned, reporting it
 * as present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.UShort
import kotlin.properties.Delegates

internal class LeaveGroupOptionalArgsImpl : GroupcastTrait.LeaveGroupCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var endpoints: List<UShort> by Delegates.observable(listOf()) { _, _, _ ->
    presenceFlags[0] = true
  }

  /**
   * Assigning an empty list still makes it present.
   */
  fun endpointsAsOptional(): OptionalValue<List<UShort>> {
    return if (presenceFlags[0]) OptionalValue.present(endpoints) else OptionalValue.absent()
  }
}
