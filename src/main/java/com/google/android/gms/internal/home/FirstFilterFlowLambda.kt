package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.first

/**
 * A suspending function that returns the first element of the [StructureHistoryManager] history
 * flow wrapped in an [OnlineHistoryFlow].
 */
@Suppress("BanSuspendishResultTypes")
private suspend fun StructureHistoryManager.firstFromHistoryFlow() =
  OnlineHistoryFlow(historyFlow).first()
