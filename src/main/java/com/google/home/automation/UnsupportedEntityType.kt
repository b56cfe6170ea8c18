package com.google.home.automation

/**
 * Reports that an entity does not have the device type the node names.
 *
 * @property entityId entity id.
 * @property entityType the type the node names.
 * @property detail what the entity offers instead.
 */
public class UnsupportedEntityType
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val entityId: String,
  public val entityType: String,
  public val detail: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityType) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityType) return false
    if (entityId != other.entityId) return false
    if (entityType != other.entityType) return false
    if (detail != other.detail) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + entityId.hashCode()
    result = 31 * result + entityType.hashCode()
    result = 31 * result + detail.hashCode()
    return result
  }
}
