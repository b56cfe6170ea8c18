package com.google.home.matter.standard

/** Empty optional-args block for [ActionsTrait.StartActionCommand]. */
internal val startActionArgsCheck: ActionsTrait.StartActionCommand.OptionalArgs.() -> Unit = {}
