/*
 * Records a validation issue for a command an entity can't run, adding the command and entity ids
 * and the reasons to the node and severity kept by ValidationIssue.
 */
package com.google.home.automation

/**
 * Reports that a command is not supported for an entity.
 *
 * [unsupportedReasons] lists why the command can't be used.
 */
public class UnsupportedEntityCommand
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val commandId: String,
  public val entityId: String,
  public val entityType: String,
  public val unsupportedReasons: List<UnsupportedCandidateReason>,
) : ValidationIssue(node, severity, ValidationIssueType.UnsupportedEntityCommand) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsupportedEntityCommand) return false
    if (commandId != other.commandId) return false
    if (entityId != other.entityId) return false
    if (entityType != other.entityType) return false
    // List equality goes element by element in order, so the same reasons in a different order
    // make two issues unequal.
    if (unsupportedReasons != other.unsupportedReasons) return false

    return super.equals(other)
  }

  override fun hashCode(): Int {
    // Folds each field into the base hash with factor 31, covering the same fields that equals
    // checks.
    var result = super.hashCode()
    result = 31 * result + commandId.hashCode()
    result = 31 * result + entityId.hashCode()
    result = 31 * result + entityType.hashCode()
    result = 31 * result + unsupportedReasons.hashCode()
    return result
  }
}
