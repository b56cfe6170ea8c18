package com.google.home.matter.standard

/** Empty optional-args block for [UnitTestingTrait.TestNullableOptionalRequestCommand]. */
internal val unitTestingNullableOptionalRequestArgsCheck:
  UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs.() -> Unit =
  {}
