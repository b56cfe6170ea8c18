package com.google.home.automation

import java.time.Duration

/**
 * [Suppression]'s [Suppression.duration] is not in the supported range.
 *
 * @property[node] The [Node] that has [issueType].
 * @property[severity] The severity of the [issueType].
 * @property[duration] the duration of the [Suppression].
 */
public class SuppressionDurationOutOfRange public constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val duration: Duration,
) : ValidationIssue(node, severity, ValidationIssueType.SuppressionDurationOutOfRange) {

  /**
   * The reported duration must match first, then ValidationIssue's equality decides for the
   * inherited state, whose issue type is always SuppressionDurationOutOfRange.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuppressionDurationOutOfRange) return false
    if (duration != other.duration) return false

    return super.equals(other)
  }

  public override fun hashCode(): Int {
    return 31 * super.hashCode() + duration.hashCode()
  }
}
