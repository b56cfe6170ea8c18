/*
 * Logical and node; both constructors hand the operands, and optionally an expression id, to
 * BinaryExpression.
 */
package com.google.home.automation

/** Logical and of two operands. */
public class And : BinaryExpression {
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
