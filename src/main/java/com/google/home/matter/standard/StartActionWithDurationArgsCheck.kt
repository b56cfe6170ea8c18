package com.google.home.matter.standard

/** Empty optional-args block for [ActionsTrait.StartActionWithDurationCommand]. */
internal val startActionWithDurationArgsCheck:
  ActionsTrait.StartActionWithDurationCommand.OptionalArgs.() -> Unit =
  {}
