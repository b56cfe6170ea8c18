package com.google.home.matter.standard

/** Empty optional-args block for [UnitTestingTrait.TestComplexNullableOptionalRequestCommand]. */
internal val unitTestingComplexNullableOptionalRequestArgsCheck:
  UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit =
  {}
