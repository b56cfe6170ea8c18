package com.google.home.automation

/**
 * The number [nodeCount] of [Node]s contained in the [Automation] exceeds the limit.
 *
 * @property[node] The [Node] that has [issueType].
 * @property[severity] The severity of the [issueType].
 * @property[nodeCount] The number of nodes contained in the [Automation].
 * @property[nodeCountLimit] The maximum number of nodes allowed in an automation.
 */
public class TooManyNodes public constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val nodeCount: Int,
  public val nodeCountLimit: Int
) : ValidationIssue(node, severity, ValidationIssueType.TooManyNodes) {

  /**
   * Both counts must match before ValidationIssue's equality is consulted, so issues differing
   * only in the limit stay distinct.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TooManyNodes) return false
    if (nodeCount != other.nodeCount) return false
    if (nodeCountLimit != other.nodeCountLimit) return false

    return super.equals(other)
  }

  public override fun hashCode(): Int {
    // Starts from the inherited hash and folds in both counts, mirroring the fields equals
    // compares.
    var result = super.hashCode()
    result = 31 * result + nodeCount.hashCode()
    result = 31 * result + nodeCountLimit.hashCode()
    return result
  }
}
