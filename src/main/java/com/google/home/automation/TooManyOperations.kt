package com.google.home.automation

/**
 * The number [operationCount] of operations contained in the [Automation] exceeds the limit.
 *
 * @property[node] The [Node] that has [issueType].
 * @property[severity] The severity of the [issueType].
 * @property[operationCount] The number of operations contained in the [Automation].
 * @property[operationCountLimit] The maximum number of operations allowed in an automation.
 */
public class TooManyOperations public constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val operationCount: Int,
  public val operationCountLimit: Int
) : ValidationIssue(node, severity, ValidationIssueType.TooManyOperations) {

  /**
   * Requires a matching operation count and limit, then inherited ValidationIssue equality, so a
   * changed limit alone makes two issues unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TooManyOperations) return false
    if (operationCount != other.operationCount) return false
    if (operationCountLimit != other.operationCountLimit) return false

    return super.equals(other)
  }

  public override fun hashCode(): Int {
    // Folds operationCount, then operationCountLimit, into the inherited hash, matching the fields
    // that equals checks.
    var result = super.hashCode()
    result = 31 * result + operationCount.hashCode()
    result = 31 * result + operationCountLimit.hashCode()
    return result
  }
}
