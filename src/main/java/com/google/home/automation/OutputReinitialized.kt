package com.google.home.automation

/**
 * Reports an output that more than one node sets.
 *
 * @property output the output set again.
 * @property nodes the nodes that set it.
 */
public class OutputReinitialized
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val output: String,
  public val nodes: List<Node>,
) : ValidationIssue(node, severity, ValidationIssueType.OutputReinitialized) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutputReinitialized) return false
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
