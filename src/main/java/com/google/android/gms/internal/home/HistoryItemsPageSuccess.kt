/*
 * Holds one successful page of history items and loads the following page through
 * nextPageProvider, passing this page's filter and token. Load failures come back as error pages
 * rather than thrown exceptions.
 */
package com.google.android.gms.internal.home

import com.google.home.HistoryItem
import com.google.home.HistoryItemsPage
import com.google.home.HomeException

/** Immutable value type for a Success [HistoryItemsPage]. */
internal class HistoryItemsPageSuccess
internal constructor(
  override val endOfPagination: Boolean,
  override val nextPageToken: String,
  override val filter: String,
  override val result: List<HistoryItem>,
  private val nextPageProvider: suspend (String, String) -> HistoryItemsPage,
) : HistoryItemsPage.Success {

  override suspend fun loadNext(): HistoryItemsPage {
    // An empty token counts as end of pagination even when endOfPagination is false.
    if (nextPageToken.isEmpty() || endOfPagination) {
      return HistoryItemsErrorResult(HomeException.Companion.HistoryApiErrors.endOfPagination())
    }

    return try {
      nextPageProvider(filter, nextPageToken)
    } catch (e: HomeException) {
      HistoryItemsErrorResult(e)
    }
  }
}
