package com.google.home.automation

/**
 * Type of source of a suggestion based on the origin of the curation.
 *
 * @property[UNSPECIFIED] The type has not been set.
 * @property[LLM_GENERATED] The suggestion is LLM generated.
 * @property[STATIC_GOOGLE_CURATED] The suggestion is statically curated.
 * @property[LEGACY_CURATED_ROUTINE] The suggestion is a legacy curated Routine suggestion.
 */
public enum class SuggestionSource {
  /**
   * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every later
   * source.
   */
  UNSPECIFIED,
  LLM_GENERATED,
  STATIC_GOOGLE_CURATED,
  LEGACY_CURATED_ROUTINE,
}
