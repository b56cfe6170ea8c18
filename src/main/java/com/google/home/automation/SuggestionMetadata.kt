package com.google.home.automation

/**
 * Metadata describing a suggestion.
 *
 * @property[rank] The rank of this suggestion.
 * @property[type] The types of this suggestion.
 * @property[source] The source of this suggestion.
 * @property[name] The name of this suggestion.
 * @property[description] The description of this suggestion.
 * @property[iconUrl] The icon URL of this suggestion.
 * @property[feedbackType] The feedback type of this suggestion.
 */
public class SuggestionMetadata public constructor(
  public val rank: Int,
  public val type: List<SuggestionType>,
  public val source: SuggestionSource,
  public val name: String,
  public val description: String,
  public val iconUrl: String?,
  public val feedbackType: FeedbackType,
) {
  /**
   * Lists every constructor property in declaration order, and iconUrl prints as null when absent.
   * No equals is defined, so instances compare by identity.
   */
  public override fun toString(): String {
    return "SuggestionMetadata" +
      "(rank=" +
      "${this.rank}, type=" +
      "${this.type}, source=" +
      "${this.source}, name=" +
      "${this.name}, description=" +
      "${this.description}, iconUrl=" +
      "${this.iconUrl}, feedbackType=" +
      "${this.feedbackType})"
  }
}
