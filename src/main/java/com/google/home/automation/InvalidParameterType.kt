package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid parameter type in a StructValue.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param id The ID of the invalid parameter.
 * @param name The name of the invalid parameter.
 * @param expected The expected type of the parameter.
 * @param actual The actual type of the parameter.
 */
public class InvalidParameterType(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val id: Int? = null,
  public val name: String? = null,
  public val expected: String,
  public val actual: String,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidParameterType,
    description = null,
  ) {

  /**
   * Both expected and actual count, so the same parameter reported with another actual type is a
   * distinct issue.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidParameterType) return false

    return id == other.id &&
      name == other.name &&
      expected == other.expected &&
      actual == other.actual &&
      super.equals(other)
  }

  /**
   * Seeded from the base hash so inherited state affects the result. A null id or name adds 0 for
   * its step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + expected.hashCode()
    result = 31 * result + actual.hashCode()
    return result
  }
}
