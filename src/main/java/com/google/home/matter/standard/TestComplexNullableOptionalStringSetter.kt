/*
 * Writes a string into a caller-supplied map under the optionalString command-field key, so the
 * caller sees the value afterward.
 */
package com.google.home.matter.standard

internal class TestComplexNullableOptionalStringSetter(private val targetMap: MutableMap<Any, Any>) :
  (String) -> Unit {
  override fun invoke(initializer: String) {
    // A later call replaces an earlier string under the same key.
    targetMap[
      UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalString
    ] = initializer
  }
}
