package com.google.android.gms.internal.home

import com.google.home.HistoryItemsPage
import com.google.home.HomeException

/** Immutable value type for an Error [HistoryItemsPage]. */
internal class HistoryItemsErrorResult internal constructor(override val exception: HomeException) :
  HistoryItemsPage.Error
