/*
 * Writes a list into a caller-supplied map under the optionalList command-field key, so the caller
 * sees the value afterward.
 */
package com.google.home.matter.standard

internal class OptionalListFieldSetter(private val targetMap: MutableMap<Any, Any>) :
  (
    List<*>
  ) -> Unit {
  override fun invoke(
    initializer:
      List<*>
  ) {
    // Assignment replaces any earlier value, so only the last call's list stays.
    targetMap[
      UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalList] = initializer
  }
}
