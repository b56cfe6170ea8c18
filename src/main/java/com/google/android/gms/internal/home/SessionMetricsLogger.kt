package com.google.android.gms.internal.home

/** Generates MetricsEvent for an event and sends them to an `EventListener`. */
class SessionMetricsLogger(private val currentSession: String, private val backend: EventListener) :
    ValueListener {
    /**
     * The clock is created only on the first remove(), and putLong never creates it.
     */
    private val elapsedClock by
        lazy {
            DefaultStoreProvider().createElapsedClock()
        }

    /** Sends an event with the given duration for this session. */
    override fun putLong(event: String, duration: Long) {
        // Duration events carry endTime 0 and end-time events carry duration 0, leaving the unused
        // field at zero.
        val e =
            MetricsEvent(
                name = event,
                duration = duration,
                timestamp = 0L,
                session = currentSession,
            )
        backend.onEvent(e)
    }

    /** Sends an event that ends at the current elapsed time for this session. */
    override fun remove(event: String) {
        val e =
            MetricsEvent(
                name = event,
                duration = 0L,
                timestamp = elapsedClock.now(),
                session = currentSession,
            )
        backend.onEvent(e)
    }
}
