/*
 * Wraps a suggested automation with its metadata under one id. suggestionId just reads back the
 * HasId id, and toString prints all three values.
 */
package com.google.home.automation

import com.google.home.HasId
import com.google.home.Id

/** Represents an automation suggestion, aka routine recommendation. */
public class AutomationSuggestion(
  suggestionId: Id,
  public val suggestionMetadata: SuggestionMetadata,
  public val suggestionInstance: BaseAutomation,
) : HasId {
  override val id: Id = suggestionId
  public val suggestionId: Id
    get() = id

  override fun toString(): String {
    return "AutomationSuggestion: suggestionId=$id, suggestionMetadata=${suggestionMetadata}, suggestionInstance=$suggestionInstance"
  }
}
