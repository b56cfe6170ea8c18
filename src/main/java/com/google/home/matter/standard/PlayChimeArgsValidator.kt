/*
 * Accepts any PlayChimeSound optional arguments without checking or changing them, because its
 * body is empty.
 */
package com.google.home.matter.standard

/** A no-op block for [ChimeTrait.PlayChimeSoundCommand.OptionalArgs]. */
internal object PlayChimeArgsValidator : (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ChimeTrait.PlayChimeSoundCommand.OptionalArgs) {}
}
