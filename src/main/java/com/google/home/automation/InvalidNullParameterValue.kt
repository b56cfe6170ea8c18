package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid null parameter value in a StructValue.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param id The ID of the invalid parameter.
 * @param name The name of the invalid parameter.
 * @param expected The expected kind of the parameter value.
 */
public class InvalidNullParameterValue(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val id: Int? = null,
  public val name: String? = null,
  public val expected: String,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidNullParameterValue,
    description = null,
  ) {

  /**
   * Equal only when id, name, expected and the base-class state all match. Null id or name equals
   * only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidNullParameterValue) return false

    return id == other.id &&
      name == other.name &&
      expected == other.expected &&
      super.equals(other)
  }

  /**
   * Covers the same properties as equals, so equal issues hash alike. A null id or name
   * contributes 0 at its step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + expected.hashCode()
    return result
  }
}
