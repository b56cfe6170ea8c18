package com.google.home.automation

/**
 * Reports an output used with a type other than its own.
 *
 * @property output the output.
 * @property nodes the nodes that use it.
 */
public class OutputTypeMismatch
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val output: String,
  public val nodes: List<Node>,
) : ValidationIssue(node, severity, ValidationIssueType.OutputTypeMismatch) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutputTypeMismatch) return false
    if (output != other.output) return false
    if (nodes != other.nodes) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + output.hashCode()
    result = 31 * result + nodes.hashCode()
    return result
  }
}
