package com.google.home.matter.standard

/** Empty optional-args block for [UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand]. */
internal val unitTestingSimpleOptionalArgumentArgsVerifier:
  UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs.() -> Unit =
  {}
