/*
 * A do-nothing function for NavigateTarget's optional-args slot; its private constructor leaves
 * the companion instance as the only way to get one.
 */
package com.google.home.matter.standard

/** Optional-args block for NavigateTarget that sets nothing. */
internal class NavigateTargetArgsNoop private constructor() :
  Function1<TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs, Unit> {
  override fun invoke(it: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = NavigateTargetArgsNoop()
  }
}
