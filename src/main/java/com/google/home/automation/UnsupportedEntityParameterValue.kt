package com.google.home.automation

/**
 * Reports a parameter value that an entity does not accept.
 *
 * @property parameterName name of the parameter.
 * @property fieldId field id of the parameter.
 * @property commandId action command id, when the parameter is a command field.
 * @property eventId event id, when the parameter is an event field.
 * @property traitId trait id, when the parameter is an attribute.
 * @property entityId entity id.
 * @property entityType entity type.
 * @property actualValue the value given.
 * @property constraint what the entity accepts, when known.
 */
public class UnsupportedEntityParameterValue
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val parameterName: String,
  public val fieldId: Int,
  public val commandId: String?,
  public val eventId: String?,
  public val traitId: String?,
  public val entityId: String,
  public val entityType: String?,
  public val actualValue: Any?,
  public val constraint: Constraint?,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityParameterValue) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityParameterValue) return false
    return parameterName == other.parameterName &&
      fieldId == other.fieldId &&
      commandId == other.commandId &&
      eventId == other.eventId &&
      traitId == other.traitId &&
      entityId == other.entityId &&
      entityType == other.entityType &&
      actualValue == other.actualValue &&
      constraint == other.constraint &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + parameterName.hashCode()
    result = 31 * result + fieldId
    result = 31 * result + (commandId?.hashCode() ?: 0)
    result = 31 * result + (eventId?.hashCode() ?: 0)
    result = 31 * result + (traitId?.hashCode() ?: 0)
    result = 31 * result + entityId.hashCode()
    result = 31 * result + (entityType?.hashCode() ?: 0)
    result = 31 * result + (actualValue?.hashCode() ?: 0)
    result = 31 * result + (constraint?.hashCode() ?: 0)
    return result
  }
}
