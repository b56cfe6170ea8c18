/*
 * Reports a validation issue naming a blocked entity type and action type. A secondary constructor
 * also sets a sensitivity level, and all of these fields, together with the base issue's equality,
 * define equals and hashCode.
 */
package com.google.home.automation

import com.google.android.gms.common.internal.ShowFirstParty

/**
 * Describes that the automation has triggers or actions which include action(s) on blocked entity
 * and action type.
 */
public class BlockedAction(
  node: Node,
  severity: ValidationIssueSeverity,
  public val entityType: String,
  public val actionType: String,
) : ValidationIssue(node, severity, ValidationIssueType.BlockedAction) {
  /**
   * Stays UNSPECIFIED under the four-argument constructor, because the private setter is used only
   * by the secondary constructor.
   */
  @ShowFirstParty
  public var sensitivityLevel: SensitivityLevel = SensitivityLevel.UNSPECIFIED
    private set

  @ShowFirstParty
  public constructor(
    node: Node,
    severity: ValidationIssueSeverity,
    entityType: String,
    actionType: String,
    sensitivityLevel: SensitivityLevel,
  ) : this(node, severity, entityType, actionType) {
    // Runs after the primary constructor has applied the default, so it replaces UNSPECIFIED with
    // the given level.
    this.sensitivityLevel = sensitivityLevel
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockedAction) return false

    return entityType == other.entityType &&
      actionType == other.actionType &&
      sensitivityLevel == other.sensitivityLevel &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    // Folds the base hash, entityType, actionType and sensitivityLevel in that order with factor
    // 31, matching the fields that equals compares.
    return 31 * (31 * (31 * super.hashCode() + entityType.hashCode()) + actionType.hashCode()) +
      sensitivityLevel.hashCode()
  }
}
