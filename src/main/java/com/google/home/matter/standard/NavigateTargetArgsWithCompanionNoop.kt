/*
 * Empty NavigateTarget optional-args function; because its constructor is private, callers must
 * use the single object held in the companion.
 */
package com.google.home.matter.standard

/** Optional-args block for NavigateTarget that sets nothing. */
internal class NavigateTargetArgsWithCompanionNoop private constructor() :
  Function1<TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs, Unit> {
  override fun invoke(it: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = NavigateTargetArgsWithCompanionNoop()
  }
}
