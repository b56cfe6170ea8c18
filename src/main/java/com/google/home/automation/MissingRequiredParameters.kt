package com.google.home.automation

/**
 * An error type indicating that required parameters are missing during automation graph
 * validation. This issue is triggered when a command could not be sent to an endpoint
 * because required parameters are missing.
 *
 * @property node The node to which this issue belongs.
 * @property severity The severity of the issue.
 * @property commandId The ID of the command with missing parameters.
 * @property parameterNames The list of missing parameter names.
 * @property eventId The ID of the event being executed by non-trait call nodes.
 * @property traitId The ID of the trait being executed by non-trait call nodes.
 */
class MissingRequiredParameters(
  node: Node,
  severity: ValidationIssueSeverity,
  val parameterNames: List<String>,
  val commandId: String? = null,
  val eventId: String? = null,
  val traitId: String? = null,
) :
  ValidationIssue(
    node = node,
    severity = severity,
    type = ValidationIssueType.MissingRequiredParameters
  ) {

  /**
   * Equality adds commandId, eventId, traitId and parameterNames to the base issue's equality.
   * parameterNames is compared as a list, so the same names in a different order make the issues
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MissingRequiredParameters) return false
    return commandId == other.commandId &&
      eventId == other.eventId &&
      traitId == other.traitId &&
      parameterNames == other.parameterNames &&
      super.equals(other)
  }

  /**
   * This hashes the same fields that equals compares, on top of the base hash, so equal issues
   * hash alike. A null id contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (traitId?.hashCode() ?: 0)
    result = 31 * result + (eventId?.hashCode() ?: 0)
    result = 31 * result + (commandId?.hashCode() ?: 0)
    result = 31 * result + parameterNames.hashCode()
    return result
  }
}
