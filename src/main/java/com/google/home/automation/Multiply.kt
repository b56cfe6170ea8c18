package com.google.home.automation

/**
 * Represents a multiplication operation, which takes two operands (a multiplier and a multiplicand)
 * and calculates their product.
 *
 * @param operand1 The multiplier.
 * @param operand2 The multiplicand.
 * @property operand1 The multiplier.
 * @property operand2 The multiplicand.
 * @constructor Creates a new [Multiply] instance with the specified [operand1] and [operand2]
 *   operands.
 * @constructor Creates a new [Multiply] instance with the specified [operand1], [operand2], and
 *   [expressionId].
 */
class Multiply : BinaryExpression {

  /**
   * The operands are passed on in the order given: operand1 is the multiplier and operand2 the
   * multiplicand.
   */
  constructor(
    operand1: Expression,
    operand2: Expression,
  ) : super(operand1, operand2)

  /**
   * Use this form to set the expressionId. The two-operand form passes none and leaves the id to
   * BinaryExpression.
   */
  constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
