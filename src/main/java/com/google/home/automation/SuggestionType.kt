package com.google.home.automation

/**
 * Suggestion types, to allow grouping by predefined categories.
 *
 * @property[OTHER] Other type.
 * @property[SAFETY_AND_SECURITY] Suggestions targeting safety and security.
 * @property[COMFORT_AND_PRODUCTIVITY] Suggestions targeting comfort and productivity.
 * @property[EFFICIENCY] Suggestions targeting efficiency.
 * @property[ENTERTAINMENT] Suggestions targeting entertainment.
 * @property[MISCELLANEOUS] Suggestions targeting miscellaneous areas.
 */
public enum class SuggestionType {
  /**
   * Ordinals follow declaration order, so reordering or inserting constants changes the ordinal of
   * every later category.
   */
  OTHER,
  SAFETY_AND_SECURITY,
  COMFORT_AND_PRODUCTIVITY,
  EFFICIENCY,
  ENTERTAINMENT,
  MISCELLANEOUS,
}
