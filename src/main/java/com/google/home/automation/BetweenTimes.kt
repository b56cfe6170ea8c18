package com.google.home.automation

/**
 * Represents logic to determine whether the given time is between the given time range.
 *
 * The first operand is the time of day, the second operand the start of the time range and the
 * third operand the end of the time range.
 */
public class BetweenTimes : TernaryExpression {
  /**
   * @param operand1: the time to test for inclusion within the time window.
   * @param operand2: the start of the time range window.
   * @param operand3: the end of the time range window.
   */
  public constructor(
    operand1: Expression,
    operand2: Expression,
    operand3: Expression,
  ) : super(operand1, operand2, operand3)

  /**
   * Additionally specifies [expressionId] relative to other Expressions that are part of the same
   * Automation.
   *
   * @param operand1: the time to test for inclusion within the time window.
   * @param operand2: the start of the time range window.
   * @param operand3: the end of the time range window.
   */
  public constructor(
    operand1: Expression,
    operand2: Expression,
    operand3: Expression,
    expressionId: String,
  ) : super(operand1, operand2, operand3, expressionId)
}
