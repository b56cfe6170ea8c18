package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * A self-describing representation of a history retrieval result.
 *
 * This interface provides a structured way to handle the outcome of a history retrieval operation,
 * encapsulating both success and failure states. It should not be implemented manually by API
 * consumers.
 */
@HomeExperimentalApi
@Suppress("PublicMember")
public sealed interface HistoryItemsPage {

  /**
   * Represents a successful response.
   *
   * This interface provides access to the retrieved history items and pagination capabilities.
   */
  public interface Success : HistoryItemsPage {
    /** Whether this is the last page of results. */
    public val endOfPagination: Boolean

    /** The filter string used to generate this response. */
    public val filter: String

    /** A token to retrieve the next page of items. */
    public val nextPageToken: String

    /** The list of [HistoryItem]s in this result. */
    public val result: List<HistoryItem>

    /** Loads the next page of items. */
    public suspend fun loadNext(): HistoryItemsPage
  }

  /** Describes a failed response. */
  public interface Error : HistoryItemsPage {
    /** The exception associated with this failed response. */
    public val exception: HomeException
  }
}
