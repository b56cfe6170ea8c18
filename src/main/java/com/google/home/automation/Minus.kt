package com.google.home.automation

/** Subtracts the second operand from the first. */
public class Minus : BinaryExpression {
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
