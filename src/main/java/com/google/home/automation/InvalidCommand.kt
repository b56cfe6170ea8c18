/*
 * Holds a validation issue naming a command by commandId, together with the behavior type expected
 * for it. The issue type is fixed, and the base's last argument is null.
 */
package com.google.home.automation

public class InvalidCommand(
  node: Node,
  severity: ValidationIssueSeverity,
  public val commandId: String,
  public val expectedBehaviorType: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidCommand,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidCommand) return false
    // Both strings, plus the base fields, decide equality.
    return commandId == other.commandId &&
      expectedBehaviorType == other.expectedBehaviorType &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + commandId.hashCode()
    result = 31 * result + expectedBehaviorType.hashCode()
    return result
  }
}
