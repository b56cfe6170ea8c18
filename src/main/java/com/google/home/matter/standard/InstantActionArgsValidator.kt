/*
 * Takes InstantActionWithTransition optional arguments and returns Unit without reading, checking
 * or rejecting any of them.
 */
package com.google.home.matter.standard

internal object InstantActionArgsValidator :
  Function1<ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs, Unit> {

  override fun invoke(data: ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs) {
    // no-op
  }
}
