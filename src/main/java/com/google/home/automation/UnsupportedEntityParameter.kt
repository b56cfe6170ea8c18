package com.google.home.automation

/**
 * Reports that a parameter is not supported for an entity.
 *
 * @property parameterName name of the parameter.
 * @property fieldId field id of the parameter.
 * @property entityId entity id.
 * @property entityType entity type.
 * @property commandId action command id.
 * @property eventId event id.
 * @property traitId trait id.
 */
public class UnsupportedEntityParameter
/**
 * commandId, eventId and traitId default to null, so callers set only those that apply; entityId
 * and entityType follow them and need named arguments when a default is skipped.
 */
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val parameterName: String,
  public val fieldId: Int,
  public val commandId: String? = null,
  public val eventId: String? = null,
  public val traitId: String? = null,
  public val entityId: String,
  public val entityType: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityParameter) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityParameter) return false
    // Every field, including the nullable ids, must match before the base issue is compared.
    if (parameterName != other.parameterName) return false
    if (fieldId != other.fieldId) return false
    if (commandId != other.commandId) return false
    if (eventId != other.eventId) return false
    if (traitId != other.traitId) return false
    if (entityId != other.entityId) return false
    if (entityType != other.entityType) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + parameterName.hashCode()
    result = 31 * result + fieldId.hashCode()
    // A null id adds 0 to the hash; equals treats two nulls as equal, so hashes stay consistent.
    result = 31 * result + (commandId?.hashCode() ?: 0)
    result = 31 * result + (eventId?.hashCode() ?: 0)
    result = 31 * result + (traitId?.hashCode() ?: 0)
    result = 31 * result + entityId.hashCode()
    result = 31 * result + entityType.hashCode()
    return result
  }
}
