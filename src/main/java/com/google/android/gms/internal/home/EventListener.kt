package com.google.android.gms.internal.home

/** Receives the metrics events of a session. */
interface EventListener {
  fun onEvent(event: MetricsEvent)
}
