package com.google.android.gms.internal.home

/** Takes the metrics of a session by event name: a duration, or the end of the event now. */
interface ValueListener {
  fun putLong(event: String, duration: Long)

  fun remove(event: String)
}
