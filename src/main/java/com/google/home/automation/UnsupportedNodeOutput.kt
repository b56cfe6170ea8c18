package com.google.home.automation

/**
 * Reports an output that this kind of node cannot give.
 *
 * @property output the output.
 */
public class UnsupportedNodeOutput
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val output: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedNodeOutput) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedNodeOutput) return false
    if (output != other.output) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + output.hashCode()
    return result
  }
}
