package com.google.home.automation

/**
 * Reports an update of an attribute that cannot be written.
 *
 * @property traitId id of the trait that holds the attribute.
 * @property attributeName name of the attribute.
 */
public class ReadOnlyAttribute
internal constructor(
  node: Node,
  severity: ValidationIssueSeverity,
  public val traitId: String,
  public val attributeName: String,
) : ValidationIssue(node, severity, ValidationIssueType.ReadOnlyAttribute) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReadOnlyAttribute) return false
    if (traitId != other.traitId) return false
    if (attributeName != other.attributeName) return false
    return super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + traitId.hashCode()
    result = 31 * result + attributeName.hashCode()
    return result
  }
}
