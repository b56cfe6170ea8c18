package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid field on a Struct object.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param expression The [Expression] containing the invalid field access.
 * @param id The ID of the invalid field.
 * @param name The name of the invalid field.
 * @param operandIndex The index of the operand containing the invalid field access.
 */
public class InvalidField(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val expression: Expression?,
  public val id: Int? = null,
  public val name: String? = null,
  public val operandIndex: Int,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidField,
    description = null,
  ) {

  /**
   * Compares the field-specific properties, then defers to the base class for inherited state. A
   * subclass issue with matching fields but different base state is not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidField) return false

    return expression == other.expression &&
      id == other.id &&
      name == other.name &&
      operandIndex == other.operandIndex &&
      super.equals(other)
  }

  /**
   * Each step multiplies by 31 and adds one property, seeded from the base hash. A null property
   * adds 0, so id=null and id=0 add the same amount. This must list the same properties as equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + operandIndex.hashCode()
    return result
  }
}
