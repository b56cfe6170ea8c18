package com.google.android.gms.internal.home

import android.os.SystemClock
import kotlin.time.AbstractLongTimeSource
import kotlin.time.DurationUnit

/** The device's time since boot, which keeps counting in deep sleep. */
internal object ElapsedRealtimeClock : AbstractLongTimeSource(DurationUnit.NANOSECONDS) {
  override fun read(): Long = SystemClock.elapsedRealtimeNanos()
}
