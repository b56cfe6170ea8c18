package com.google.home.matter.standard

/** Empty optional-args block for [ActionsTrait.InstantActionWithTransitionCommand]. */
internal val instantActionWithTransitionArgsCheck:
  ActionsTrait.InstantActionWithTransitionCommand.OptionalArgs.() -> Unit =
  {}
