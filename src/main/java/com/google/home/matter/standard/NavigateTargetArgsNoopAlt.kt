/*
 * Same empty NavigateTarget optional-args function as its sibling, with its own class; only the
 * companion instance can be created.
 */
package com.google.home.matter.standard

/** Optional-args block for NavigateTarget that sets nothing. */
internal class NavigateTargetArgsNoopAlt private constructor() :
  Function1<TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs, Unit> {
  override fun invoke(it: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs): Unit = Unit

  companion object {
    val instance = NavigateTargetArgsNoopAlt()
  }
}
