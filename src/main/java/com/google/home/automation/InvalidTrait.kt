package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid trait reference in an Automation.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param traitId The invalid trait ID.
 * @param expectedBehaviorType The behavior type that the trait is expected to implement.
 */
public class InvalidTrait(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val traitId: String,
  public val expectedBehaviorType: String,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidTrait,
    description = null,
  ) {

  /**
   * Both properties count, so one traitId flagged against two expected behavior types yields two
   * unequal issues.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidTrait) return false

    return traitId == other.traitId &&
      expectedBehaviorType == other.expectedBehaviorType &&
      super.equals(other)
  }

  /**
   * Both properties are non-null, so no null fallback is needed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + traitId.hashCode()
    result = 31 * result + expectedBehaviorType.hashCode()
    return result
  }
}
