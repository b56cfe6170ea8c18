package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * Results come back as a HistoryItemsPage; later pages come from Success.loadNext until
 * endOfPagination.
 */
@HomeExperimentalApi
@Suppress("PublicMember")
interface HistoryManager {
  /** Retrieves a list of historical events based on the provided filters. */
  suspend fun getHistory(filters: Array<HistoryFilter>): HistoryItemsPage

  /** Retrieves the list of natively supported filters for history items. */
  suspend fun getAvailableFilters(): List<FilterSchema>
}
