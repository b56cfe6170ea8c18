/*
 * Holds a validation issue naming an event by eventId, along with the behavior type expected for
 * it. The issue type is fixed, and the base's last argument is null.
 */
package com.google.home.automation

public class InvalidEvent(
  node: Node,
  severity: ValidationIssueSeverity,
  public val eventId: String,
  public val expectedBehaviorType: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidEvent,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidEvent) return false
    return eventId == other.eventId &&
      expectedBehaviorType == other.expectedBehaviorType &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + eventId.hashCode()
    // Multiplying by 31 before each addition makes the hash depend on the order of eventId and
    // expectedBehaviorType.
    result = 31 * result + expectedBehaviorType.hashCode()
    return result
  }
}
