package com.google.home.automation

/** A binary expression representing the 'greater than' comparison. */
public class GreaterThan : BinaryExpression {
  /**
   * Reads as operand1 > operand2; swapping the operands inverts the test.
   */
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
