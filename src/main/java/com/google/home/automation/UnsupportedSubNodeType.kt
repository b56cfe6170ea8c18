package com.google.home.automation

/**
 * Reports a node type that its parent flow cannot hold.
 *
 * @property parentNodeType type of the parent flow.
 * @property subNodeType type of the node it holds.
 */
public class UnsupportedSubNodeType
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val parentNodeType: String,
  public val subNodeType: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedSubNodeType) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedSubNodeType) return false
    if (parentNodeType != other.parentNodeType) return false
    if (subNodeType != other.subNodeType) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + parentNodeType.hashCode()
    result = 31 * result + subNodeType.hashCode()
    return result
  }
}
