package com.google.home.matter.standard

/** Empty optional-args block for [ValveConfigurationAndControlTrait.OpenCommand]. */
internal val valveOpenCommandArgsInspector:
  ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit =
  {}
