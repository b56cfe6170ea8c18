package com.google.home.automation

/**
 * Divide represents a "/" operation that returns the value of its left hand operand divided by the
 * value of its right hand operand.
 *
 * Given two expressions, this divide expression will return the left operand/ right operand.
 *
 * Sample usage:
 * ```
 * // Dividing 10 by 2 will give 5
 * Divide(
 *   operand1 = constant(10),
 *   operand2 = constant(2)
 * )
 * ```
 *
 * See [Expression] for more details on the sealed class hierarchy.
 */
public class Divide : BinaryExpression {
  /**
   * operand1 is the dividend and operand2 the divisor, so swapping them changes the result.
   */
  public constructor(operand1: Expression, operand2: Expression) : super(operand1, operand2)

  /**
   * The caller fixes the expression id instead of leaving it to the base.
   */
  public constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
