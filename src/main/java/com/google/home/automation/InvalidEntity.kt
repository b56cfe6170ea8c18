/*
 * Holds a validation issue for an entity reference, given as an UnknownEntity, that was rejected
 * for the stated entityType. It may carry a reason from the nested enum.
 */
package com.google.home.automation

public class InvalidEntity(
  node: Node,
  severity: ValidationIssueSeverity,
  public val entity: UnknownEntity,
  public val entityType: String,
  public val invalidEntityReason: InvalidEntityReason? = null,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidEntity,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidEntity) return false
    return entity == other.entity &&
      entityType == other.entityType &&
      invalidEntityReason == other.invalidEntityReason &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + entity.hashCode()
    result = 31 * result + entityType.hashCode()
    // A null reason, which is the constructor default, contributes 0 to the hash.
    result = 31 * result + (invalidEntityReason?.hashCode() ?: 0)
    return result
  }

  /**
   * There are two specific reasons. A null invalidEntityReason is a separate state from either of
   * them and compares unequal to both.
   */
  public enum class InvalidEntityReason {
    INVALID_ENTITY_REASON_DOES_NOT_EXIST,
    INVALID_ENTITY_REASON_HUBLESS_MATTER_ONLY_DEVICE,
  }
}
