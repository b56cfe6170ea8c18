/*
 * Records a validation issue for an event an entity can't raise, keeping the event and entity ids
 * and the reasons beside the node and severity held by ValidationIssue.
 */
package com.google.home.automation

/**
 * Reports that an event is not supported for an entity.
 *
 * [unsupportedReasons] lists why the event can't be used.
 */
public class UnsupportedEntityEvent
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val eventId: String,
  public val entityId: String,
  public val entityType: String,
  public val unsupportedReasons: List<UnsupportedCandidateReason>,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityEvent) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityEvent) return false
    if (eventId != other.eventId) return false
    if (entityId != other.entityId) return false
    if (entityType != other.entityType) return false
    // The lists must hold equal reasons in the same order. An empty list only matches another
    // empty list.
    if (unsupportedReasons != other.unsupportedReasons) return false

    return super.equals(other)
  }

  override fun hashCode(): Int {
    // Each field equals compares is mixed in with factor 31, so equal issues always hash alike.
    var result = super.hashCode()
    result = 31 * result + eventId.hashCode()
    result = 31 * result + entityId.hashCode()
    result = 31 * result + entityType.hashCode()
    result = 31 * result + unsupportedReasons.hashCode()
    return result
  }
}
