package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Validation Issue representing an invalid parameter in a command or event.
 *
 * @param node The [Node] associated with this issue.
 * @param severity The [ValidationIssueSeverity] of the issue.
 * @param parameterName The name of the invalid parameter.
 * @param commandId The ID of the command containing the invalid parameter, if applicable.
 * @param eventId The ID of the event containing the invalid parameter, if applicable.
 * @param traitId The ID of the trait associated with the command or event, if applicable.
 */
public class InvalidParameter(
  @NonNull node: Node,
  @NonNull severity: ValidationIssueSeverity,
  public val parameterName: String,
  public val commandId: String? = null,
  public val eventId: String? = null,
  public val traitId: String? = null,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.InvalidParameter,
    description = null,
  ) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidParameter) return false

    // All three optional IDs take part, so the same parameterName under a command and under an
    // event gives unequal issues. Null matches only null.
    return commandId == other.commandId &&
      eventId == other.eventId &&
      traitId == other.traitId &&
      parameterName == other.parameterName &&
      super.equals(other)
  }

  /**
   * Properties are folded in a different order than equals checks them. That only changes the hash
   * value, not its consistency with equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (traitId?.hashCode() ?: 0)
    result = 31 * result + (eventId?.hashCode() ?: 0)
    result = 31 * result + (commandId?.hashCode() ?: 0)
    result = 31 * result + parameterName.hashCode()
    return result
  }
}
