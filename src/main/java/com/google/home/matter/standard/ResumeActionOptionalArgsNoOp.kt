/*
 * Ignores its ResumeActionCommand optional arguments, so applying it sets none of them.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.ResumeActionCommand.OptionalArgs. */
internal object ResumeActionOptionalArgsNoOp :
  Function1<ActionsTrait.ResumeActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.ResumeActionCommand.OptionalArgs) {}
}
