package com.google.home

/**
 * Errors grouped by origin; either from a runtime error, an error thrown by the SDK itself, or an
 * uncategorized error.
 *
 * @param domainName the fully qualified domain of the error.
 * @param domainCode the integer domain error code.
 */
public enum class HomeErrorDomain(public val domainName: String, public val domainCode: Int) {
  SDK("ghp.sdk", 1),
  RUNTIME("ghp.runtime", 2),
  /**
   * Each domain keeps its own code; 0 marks uncategorized errors.
   */
  UNKNOWN("ghp.other", 0);
}
