package com.google.home.automation

import com.google.home.HomeException

/**
 * Returns a [TypedExpression] that evaluates to true if both this expression and the [other]
 * expression are true.
 */
@Throws(HomeException::class)
public infix fun TypedExpression<Boolean>.and(other: TypedExpression<Boolean>): TypedExpression<Boolean> {
  // The receiver becomes operand1 and other becomes operand2, so a and b yields And(a, b).
  return TypedExpressionImpl(
    And(operand1 = this.getExpression(), operand2 = other.getExpression())
  )
}

/**
 * Returns a [TypedExpression] that evaluates to true if either this expression or the [other]
 * expression is true.
 */
@Throws(HomeException::class)
public infix fun TypedExpression<Boolean>.or(other: TypedExpression<Boolean>): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Or(operand1 = this.getExpression(), operand2 = other.getExpression())
  )
}

/**
 * Returns a [TypedExpression] that evaluates to true if the given expression evaluates to false,
 * and to false if the given expression evaluates to true.
 *
 * @param expr The expression to negate.
 */
@Throws(HomeException::class)
public fun not(expr: TypedExpression<Boolean>): TypedExpression<Boolean> {
  // This is a plain top-level function rather than infix or an extension, so it is called as
  // not(x).
  return TypedExpressionImpl(
    Not(expr.getExpression())
  )
}
