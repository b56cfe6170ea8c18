package com.google.android.gms.internal.home

import com.google.home.HistoryItemsPage

/** A suspending function that loads the history page for a filter string and page token. */
internal suspend fun StructureHistoryManager.loadStringPage(
  filterString: String,
  nextPageToken: String,
): HistoryItemsPage = loadHistoryPage(filterString, nextPageToken)
