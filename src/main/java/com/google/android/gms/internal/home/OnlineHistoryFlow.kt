package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.google.HomeHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/** The history traits of [history] whose source is online; the others are dropped. */
internal fun OnlineHistoryFlow(history: Flow<HomeHistory?>): Flow<HomeHistory> =
  history.filterNotNull().filter { it.metadata.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE }
