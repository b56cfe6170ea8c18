/*
 * A second empty PlayChimeSound optional-args block, so a call with it sets no optional fields.
 */
package com.google.home.matter.standard

/** A no-op block for [ChimeTrait.PlayChimeSoundCommand.OptionalArgs]. */
internal object PlayChimeArgsNoOp2 : (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ChimeTrait.PlayChimeSoundCommand.OptionalArgs) {}
}
