package com.google.home.matter.standard

/** Empty optional-args block for [UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand]. */
internal val unitTestingSimpleOptionalArgumentArgsCheck:
  UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit =
  {}
