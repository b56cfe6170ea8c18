package com.google.home.automation

/**
 * Represents a "not equal to" comparison between two expressions.
 *
 * @param operand1 The first expression to compare.
 * @param operand2 The second expression to compare.
 * @property operand1 The first expression to compare.
 * @property operand2 The second expression to compare.
 * @constructor Creates a new [NotEquals] instance with the specified [operand1] and [operand2]
 *   operands.
 * @constructor Creates a new [NotEquals] instance with the specified [operand1], [operand2], and
 *   [expressionId].
 */
class NotEquals : BinaryExpression {

  /**
   * The operands are passed to BinaryExpression in the order given, so operand1 and operand2 keep
   * their positions.
   */
  constructor(
    operand1: Expression,
    operand2: Expression,
  ) : super(operand1, operand2)

  /**
   * This is the two-operand form plus an explicit expressionId for the expression.
   */
  constructor(
    operand1: Expression,
    operand2: Expression,
    expressionId: String,
  ) : super(operand1, operand2, expressionId)
}
