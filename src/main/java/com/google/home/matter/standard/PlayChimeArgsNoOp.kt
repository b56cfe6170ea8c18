/*
 * Empty optional-args block for PlayChimeSound, for calls that set no optional fields.
 */
package com.google.home.matter.standard

/** A no-op block for [ChimeTrait.PlayChimeSoundCommand.OptionalArgs]. */
internal object PlayChimeArgsNoOp : (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ChimeTrait.PlayChimeSoundCommand.OptionalArgs) {}
}
