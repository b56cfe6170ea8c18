package com.google.android.gms.internal.home

import com.google.home.HistoryFilter

/** Maps a [HistoryFilter] to its filter string wrapped in parentheses. */
private object HistoryFilterStringMapper : (HistoryFilter) -> String {
  override fun invoke(filter: HistoryFilter): String =
    StringBuilder().apply {
      // Filter string "x" becomes "(x)"; an empty one gives "()".
      append('(')
      append(filter.toFilterString())
      append(')')
    }.toString()
}
