/*
 * Wraps an id in an IdFilter, logging an error for ids outside the available list but returning
 * the filter anyway.
 */
package com.google.android.gms.internal.home

import com.google.home.HistoryFilter
import com.google.home.Id
import com.google.home.IdFilter
import com.google.home.SearchableId

/** Implementation of [SearchableId]. */
internal class SearchableIdImpl(override val availableIds: List<Id>) : SearchableId {
  override fun filterWith(value: Id): HistoryFilter {
    // An empty list logs every id.
    if (!availableIds.contains(value)) {
      HomeLogger.getLogger()
        .atError()
        .log("Value %s is not in the list of available IDs %s", value, availableIds)
    }
    return IdFilter(value)
  }
}
