package com.google.home.matter.standard

/** Empty optional-args block for [ValveConfigurationAndControlTrait.OpenCommand]. */
internal val valveOpenCommandArgsVerifier:
  ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit =
  {}
