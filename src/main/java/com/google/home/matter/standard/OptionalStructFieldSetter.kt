/*
 * Writes a SimpleStruct into a caller-supplied map under the optionalStruct command-field key, so
 * the caller sees it afterward.
 */
package com.google.home.matter.standard

internal class OptionalStructFieldSetter(private val targetMap: MutableMap<Any, Any>) :
  (UnitTestingTrait.SimpleStruct) -> Unit {
  override fun invoke(initializer: UnitTestingTrait.SimpleStruct) {
    // Each call overwrites the entry, so only the most recent struct stays.
    targetMap[
      UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalStruct
    ] = initializer
  }
}
