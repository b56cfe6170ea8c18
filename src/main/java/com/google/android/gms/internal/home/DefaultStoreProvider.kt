package com.google.android.gms.internal.home

import android.os.SystemClock

/** The clocks the metrics read. */
class DefaultStoreProvider {
  /** The device's elapsed realtime in milliseconds, the time base of the metrics' end times. */
  fun createElapsedClock(): ElapsedClock = ElapsedClock { SystemClock.elapsedRealtime() }

  fun interface ElapsedClock {
    fun now(): Long
  }
}
