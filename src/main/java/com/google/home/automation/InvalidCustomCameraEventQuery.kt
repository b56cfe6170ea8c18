/*
 * Holds a validation issue for a custom camera event query string. It carries an optional reason
 * from the nested enum, a list of correction suggestions and the query's language code. Equality
 * and hashing cover all four fields plus the base issue.
 */
package com.google.home.automation

public class InvalidCustomCameraEventQuery(
  node: Node,
  severity: ValidationIssueSeverity,
  public val query: String,
  public val invalidQueryReason: InvalidQueryReason? = null,

  public val correctionSuggestions: List<String>,

  public val languageCode: String,
) :
  ValidationIssue(
    node,
    severity,
    ValidationIssue.ValidationIssueType.InvalidCustomCameraEventQuery,
    null,
  ) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvalidCustomCameraEventQuery) return false
    return query == other.query &&
      invalidQueryReason == other.invalidQueryReason &&
      correctionSuggestions == other.correctionSuggestions &&
      languageCode == other.languageCode &&
      super.equals(other)
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + query.hashCode()
    // A null reason, which is the constructor default, hashes as 0.
    result = 31 * result + (invalidQueryReason?.hashCode() ?: 0)
    result = 31 * result + correctionSuggestions.hashCode()
    result = 31 * result + languageCode.hashCode()
    return result
  }

  /**
   * Reasons a query may be rejected. The UNSPECIFIED constant is a different value from passing
   * null for invalidQueryReason, so equals treats the two as unequal.
   */
  public enum class InvalidQueryReason {
    INVALID_QUERY_REASON_UNSPECIFIED,
    INVALID_QUERY_REASON_MALFORMED,
    INVALID_QUERY_REASON_HAS_VIOLATIONS,
    INVALID_QUERY_REASON_UNSUPPORTED,
    INVALID_QUERY_REASON_HAS_CORRECTION_SUGGESTION,
    INVALID_QUERY_REASON_LANGUAGE_NOT_SUPPORTED,
    INVALID_QUERY_REASON_FAMILIAR_FACE_NOT_SUPPORTED,
  }
}
