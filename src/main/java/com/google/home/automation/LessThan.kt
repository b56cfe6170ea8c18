/*
 * Models a less-than comparison whose operands and optional id are all stored by BinaryExpression.
 */
package com.google.home.automation

import androidx.annotation.NonNull

/** Binary less than expression. */
public class LessThan : BinaryExpression {

  public constructor(@NonNull operand1: Expression, @NonNull operand2: Expression) : super(
    operand1 = operand1,
    operand2 = operand2,
  )

  /**
   * Use when the node needs a caller-chosen expressionId.
   */
  public constructor(
    @NonNull operand1: Expression,
    @NonNull operand2: Expression,
    @NonNull expressionId: String,
  ) : super(operand1 = operand1, operand2 = operand2, expressionId = expressionId)
}
