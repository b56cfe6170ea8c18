package com.google.home.automation

/**
 * Reports a reference to an output that the node cannot reach.
 *
 * @property output the referenced output.
 */
public class OutputNotAccessible
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val output: String,
) : ValidationIssue(node, severity, ValidationIssueType.OutputNotAccessible) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutputNotAccessible) return false
    if (output != other.output) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + output.hashCode()
    return result
  }
}
