package com.google.home.automation

/** Interface for user nodes that can generate suggestions. */
public interface HasSuggestions {
    /** A cold list of suggestions for a node. */
    public suspend fun suggestions(): Set<AutomationSuggestion>

    /** Like a suggestion. */
    public suspend fun likeSuggestion(suggestionId: String): Boolean

    /** Dislike a suggestion. */
    public suspend fun dislikeSuggestion(suggestionId: String): Boolean

    /** Clears state like/dislike on a suggestion. */
    public suspend fun clearSuggestionFeedback(suggestionId: String): Boolean
}
