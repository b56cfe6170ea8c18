package com.google.android.gms.home.wifipresence

import android.app.PendingIntent
import com.google.android.gms.tasks.Task

/** Wifi fences: the service sends pendingIntent a WifiFencingEvent when a fence is crossed. */
interface WifiPresenceClient {
  fun setWifiFences(wifiFencingRequest: WifiFencingRequest, pendingIntent: PendingIntent): Task<Void>

  fun removeWifiFences(pendingIntent: PendingIntent): Task<Void>

  fun getWifiFenceStates(pendingIntent: PendingIntent): Task<List<WifiFencingState>>
}
