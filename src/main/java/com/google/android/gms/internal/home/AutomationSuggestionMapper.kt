/*
 * Converts suggestion protos into AutomationSuggestion values: toAutomationSuggestion wraps the
 * proto's id, builds metadata through toSuggestionMetadata and has the home manager's automation
 * client deserialize the suggestion instance. Each proto code maps onto an API enum, and any
 * unrecognized code falls back to OTHER or UNSPECIFIED instead of failing.
 */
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

  /**
   * Each category number maps to one SuggestionType. An unknown number, including 0, becomes
   * OTHER, so [1, 7] yields [SAFETY_AND_SECURITY, OTHER].
   */
  private fun toSuggestionMetadata(suggestion: SuggestionMetadataProto) =
    SuggestionMetadata(
      suggestion.zza(),
      suggestion.zzb().map {
        // The proto enums are mapped by their number.
        when (it as Int) {
          1 -> SuggestionType.SAFETY_AND_SECURITY
          2 -> SuggestionType.COMFORT_AND_PRODUCTIVITY
          3 -> SuggestionType.EFFICIENCY
          4 -> SuggestionType.ENTERTAINMENT
          5 -> SuggestionType.MISCELLANEOUS
          else -> SuggestionType.OTHER
        }
      },
      when (suggestion.zzc().ordinal) {
        // The source is matched by enum ordinal, so ordinal 0 or anything above 3 gives
        // UNSPECIFIED.
        1 -> SuggestionSource.LLM_GENERATED
        2 -> SuggestionSource.STATIC_GOOGLE_CURATED
        3 -> SuggestionSource.LEGACY_CURATED_ROUTINE
        else -> SuggestionSource.UNSPECIFIED
      },
      suggestion.zzd(),
      suggestion.zzf(),
      if (suggestion.zzg() && suggestion.zzh().hasIconUrl()) {
        // The URL is read only when zzg() is true and zzh() has one; otherwise the icon is null.
        suggestion.zzh().iconUrl
      } else {
        null
      },
      when (suggestion.zzi().zza()) {
        // The feedback number 1 is LIKE and 2 is DISLIKE; anything else is UNSPECIFIED.
        1 -> FeedbackType.LIKE
        2 -> FeedbackType.DISLIKE
        else -> FeedbackType.UNSPECIFIED
      },
    )

  /**
   * The suggestion's automation record is read by the home manager's automation client.
   */
  public suspend fun toAutomationSuggestion(
    suggestion: SuggestionProto,
    homeManager: HomeManager,
  ): AutomationSuggestion =
    AutomationSuggestion(
      Id(suggestion.suggestionId),
      toSuggestionMetadata(suggestion.suggestionMetadata),
      (homeManager as zzabl).zzp().deserializeAutomation(suggestion.suggestionInstance.zzac(), false),
    )
}
