package com.google.home.automation

/**
 * Constructs a new [Between] evaluation expression instance that tests whether the first operand
 * lies between the start expression (second operand) and the end expression (third operand).
 */
public class Between : TernaryExpression {
  /**
   * @param operand1: the expression to match against the given start and end expressions.
   * @param operand2: the start expression.
   * @param operand3: the end expression.
   */
  public constructor(operand1: Expression, operand2: Expression, operand3: Expression) : super(
    operand1,
    operand2,
    operand3,
  )

  /**
   * @param operand1: the expression to match against the given start and end expressions.
   * @param operand2: the start expression.
   * @param operand3: the end expression.
   * @param expressionId: the identifier of this ternary expression metadata.
   */
  public constructor(
    operand1: Expression,
    operand2: Expression,
    operand3: Expression,
    expressionId: String,
  ) : super(operand1, operand2, operand3, expressionId)
}
