/*
 * Plus is a BinaryExpression; its two constructors differ only in whether an expression id is
 * passed on.
 */
package com.google.home.automation

/** Adds two operands. */
public class Plus : BinaryExpression {
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
