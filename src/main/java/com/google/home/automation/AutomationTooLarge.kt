/*
 * Records a validation issue that carries the automation's byte count and its limit, and adds both
 * to the base issue's equality.
 */
package com.google.home.automation

/** Describes that the automation is too large to be manipulated as a whole */
public class AutomationTooLarge(
  node: Node,
  severity: ValidationIssueSeverity,
  public val byteCount: Long,
  public val byteCountLimit: Long,
) : ValidationIssue(node, severity, ValidationIssueType.AutomationTooLarge) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutomationTooLarge) return false

    return byteCount == other.byteCount &&
      byteCountLimit == other.byteCountLimit &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    // Combines the base hash, byteCount and then byteCountLimit with factor 31, covering the same
    // fields that equals compares.
    return 31 * (31 * super.hashCode() + byteCount.hashCode()) + byteCountLimit.hashCode()
  }
}
