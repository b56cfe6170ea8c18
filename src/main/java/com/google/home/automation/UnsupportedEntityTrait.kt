package com.google.home.automation

/**
 * Reports that a trait is not supported for an entity.
 *
 * @property traitId trait id.
 * @property entityId entity id.
 * @property entityType entity type.
 * @property unsupportedReasons why the trait can't be used.
 */
public class UnsupportedEntityTrait
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val traitId: String,
  public val entityId: String,
  public val entityType: String,
  public val unsupportedReasons: List<UnsupportedCandidateReason>,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityTrait) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityTrait) return false
    if (traitId != other.traitId) return false
    if (entityId != other.entityId) return false
    if (entityType != other.entityType) return false
    if (unsupportedReasons != other.unsupportedReasons) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + traitId.hashCode()
    result = 31 * result + entityId.hashCode()
    result = 31 * result + entityType.hashCode()
    result = 31 * result + unsupportedReasons.hashCode()
    return result
  }
}
