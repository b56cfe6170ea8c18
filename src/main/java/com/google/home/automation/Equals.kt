/*
 * Declares a BinaryExpression node over two operand expressions, optionally given an explicit
 * expression id.
 */
package com.google.home.automation

public class Equals : BinaryExpression {
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
