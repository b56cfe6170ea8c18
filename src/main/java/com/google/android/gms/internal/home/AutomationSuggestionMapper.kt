package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.automation.AutomationSuggestion
import com.google.home.automation.FeedbackType
import com.google.home.automation.SuggestionMetadata
import com.google.home.automation.SuggestionSource
import com.google.home.automation.SuggestionType

/** A mapper for AutomationSuggestion. */
public class AutomationSuggestionMapper {

  private fun toSuggestionMetadata(suggestion: Suggestion) =
    SuggestionMetadata(
      suggestion.rank,
      suggestion.typeList.map {
        // The proto enums are mapped by their ordinal.
        when (it.ordinal) {
          // Ordinal 0 and any ordinal above 5 fall through to OTHER, so a proto value not listed
          // here still maps without failing.
          1 -> SuggestionType.SAFETY_AND_SECURITY
          2 -> SuggestionType.COMFORT_AND_PRODUCTIVITY
          3 -> SuggestionType.EFFICIENCY
          4 -> SuggestionType.ENTERTAINMENT
          5 -> SuggestionType.MISCELLANEOUS
          else -> SuggestionType.OTHER
        }
      },
      when (suggestion.source.ordinal) {
        // Ordinal 0 and unlisted ordinals map to UNSPECIFIED, as do the feedback ordinals below.
        1 -> SuggestionSource.LLM_GENERATED
        2 -> SuggestionSource.STATIC_GOOGLE_CURATED
        3 -> SuggestionSource.LEGACY_CURATED_ROUTINE
        else -> SuggestionSource.UNSPECIFIED
      },
      suggestion.name,
      suggestion.description,
      if (suggestion.hasMetadata() && suggestion.metadata.hasIconUrl()) {
        // The icon URL is used only when metadata is present and carries one; otherwise it stays
        // null.
        suggestion.metadata.iconUrl
      } else {
        null
      },
      when (suggestion.details.feedbackType.ordinal) {
        1 -> FeedbackType.LIKE
        2 -> FeedbackType.DISLIKE
        else -> FeedbackType.UNSPECIFIED
      },
    )

  /**
   * A new ExpressionConverter is built on every call, and the suggestion's automation is converted
   * against homeManager.
   */
  public suspend fun toAutomationSuggestion(
    suggestion: SuggestionProto,
    homeManager: HomeManager,
  ): AutomationSuggestion =
    AutomationSuggestion(
      Id(suggestion.suggestionId),
      toSuggestionMetadata(suggestion.suggestionMetadata),
      ExpressionConverter(false).convertAutomation(suggestion.suggestionInstance, homeManager),
    )
}
