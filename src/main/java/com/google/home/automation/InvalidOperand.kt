package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid operand for a given operator.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param expression The [Expression] containing the invalid operand.
 * @param operator The operator being applied to the operand.
 * @param operandIndex The index of the invalid operand.
 * @param operandType The type of the invalid operand.
 * @param validOperandTypes The list of valid operand types for the given operator.
 */
public class InvalidOperand(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val operator: String,
  public val operandIndex: Int,
  public val operandType: String,
  public val validOperandTypes: List<String>,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidOperand,
    description = null,
  ) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidOperand) return false

    // validOperandTypes is compared as a List, so order matters: the same types in another order
    // make two issues unequal.
    return expression == other.expression &&
      operator == other.operator &&
      operandIndex == other.operandIndex &&
      operandType == other.operandType &&
      validOperandTypes == other.validOperandTypes &&
      super.equals(other)
  }

  /**
   * Mirrors equals property for property. List.hashCode is order-sensitive too, which keeps it
   * consistent with the list comparison. Overflow in 31 * result wraps silently, which is harmless
   * for a hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + operator.hashCode()
    result = 31 * result + operandIndex.hashCode()
    result = 31 * result + operandType.hashCode()
    result = 31 * result + validOperandTypes.hashCode()
    return result
  }
}
