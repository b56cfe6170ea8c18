package com.google.home.automation

/**
 * Reports that an attribute of a trait can't be subscribed to.
 *
 * @property traitId id of the trait that holds the attribute.
 * @property attributeName name of the attribute.
 */
public class UnsubscribableAttribute
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val traitId: String,
  public val attributeName: String,
) : ValidationIssue(node, severity, ValidationIssueType.UnsubscribableAttribute) {

  // Equal only if traitId, attributeName and the base issue equality all match.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnsubscribableAttribute) return false
    if (traitId != other.traitId) return false
    if (attributeName != other.attributeName) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    // Folds the same fields equals checks into the base hash, keeping equal issues' hashes equal.
    var result = super.hashCode()
    result = 31 * result + traitId.hashCode()
    result = 31 * result + attributeName.hashCode()
    return result
  }
}
