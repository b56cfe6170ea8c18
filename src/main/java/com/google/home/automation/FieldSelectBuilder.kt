/*
 * Builds a typed field-selection expression, flattening chained selections into one node. U is not
 * checked against the field.
 */
package com.google.home.automation

import com.google.home.Field
import com.google.home.HomeException

/** Select [selectedField] from the [selectFrom] expression.
 */
@Throws(HomeException::class)
fun <T, U> fieldSelect(
  selectFrom: TypedExpression<out T>, selectedField: Field): TypedExpression<U> {
  // Throws HomeException when selectFrom has no underlying expression.
  val expression = selectFrom.getExpression()
  // Appends to an existing selection instead of nesting it: selecting B from FieldSelect(X, [A])
  // gives FieldSelect(X, [A, B]), without the old ID.
  if (expression is FieldSelect) {
    return TypedExpressionImpl(
      expression.copy(
        selected =
        expression.selected + selectedField,
      ),
    )
  }

  return TypedExpressionImpl(FieldSelect(expression, listOf(selectedField)))
}

/** Select [selectedField] from this expression. */
@JvmName("fieldSelectFrom")
@Throws(HomeException::class)
fun <T, U> TypedExpression<out T>.fieldSelect(selectedField: Field): TypedExpression<U> =
  fieldSelect(this, selectedField)
