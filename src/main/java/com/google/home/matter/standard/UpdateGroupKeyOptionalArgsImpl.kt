/*
 * Tracks whether the optional key of the UpdateGroupKey command was assigned, reporting it as
 * present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.properties.Delegates

internal class UpdateGroupKeyOptionalArgsImpl : GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var key: ByteArray by Delegates.observable(byteArrayOf()) { _, _, _ -> presenceFlags[0] = true }

  /**
   * An assigned empty array still reports present.
   */
  fun keyAsOptional(): OptionalValue<ByteArray> {
    return if (presenceFlags[0]) OptionalValue.present(key) else OptionalValue.absent()
  }
}
