package com.google.home.automation

/**
 * Issue for a subgraph where multiple starter nodes are found (i.e. more than one start node)
 *
 * @property otherDuplicatedStarterNodes additional starter nodes that are duplicated starters.
 *   There is already an existing starter node that is not included in this list.
 */
internal class DuplicateStarterNode(
  node: Node,
  severity: ValidationIssueSeverity,
  val otherDuplicatedStarterNodes: List<Node>,
) : ValidationIssue(node, severity, ValidationIssueType.DuplicateStarterNode) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DuplicateStarterNode) return false

    // List equality is order-sensitive, so the same duplicate starters listed in another order
    // make an unequal issue.
    return otherDuplicatedStarterNodes == other.otherDuplicatedStarterNodes && super.equals(other)
  }

  override fun hashCode(): Int {
    // Mixes in the list hash so equal issues hash alike.
    return 31 * super.hashCode() + otherDuplicatedStarterNodes.hashCode()
  }
}
