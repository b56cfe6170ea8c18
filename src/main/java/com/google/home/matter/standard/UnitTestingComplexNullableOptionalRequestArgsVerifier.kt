package com.google.home.matter.standard

/** Empty optional-args block for [UnitTestingTrait.TestComplexNullableOptionalRequestCommand]. */
internal val unitTestingComplexNullableOptionalRequestArgsVerifier:
  UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs.() -> Unit =
  {}
