package com.google.home.automation

/**
 * Represents a logical NOT operation, which takes a single operand and negates its boolean value.
 *
 * @param operand The expression whose value will be negated.
 * @property operand The expression whose value will be negated.
 * @constructor Creates a new [Not] instance with the specified [operand] expression.
 * @constructor Creates a new [Not] instance with the specified [operand] expression and
 *   [expressionId].
 */
class Not : UnaryExpression {

  constructor(
    operand: Expression,
  ) : super(operand)

  /**
   * This form fixes the expressionId. The one-argument form passes none and leaves the id to
   * UnaryExpression.
   */
  constructor(
    operand: Expression,
    expressionId: String,
  ) : super(operand, expressionId)
}
