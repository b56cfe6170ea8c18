/*
 * Holds one telemetry event with value equality and turns it into a LogEventCommand message tagged
 * with its type name and type URL. A duration of zero selects the form that records the timestamp,
 * and any other duration records the duration instead.
 */
package com.google.android.gms.internal.home

class MetricsEvent(
    private val name: String,
    private val duration: Long,
    private val timestamp: Long,
    private val session: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MetricsEvent) {
            return false
        }
        return name == other.name && duration == other.duration && timestamp == other.timestamp &&
            session == other.session
    }

    override fun hashCode(): Int {
        // Summing the four field hashes gives equal events equal hashes, because equals compares
        // the same four fields.
        return name.hashCode() + duration.hashCode() + timestamp.hashCode() + session.hashCode()
    }

    // A zero duration marks a point-in-time event.
    override fun toString(): String {
        // For example, a duration of 0 prints the timestamp, while a duration of 250 prints
        // duration=250 and leaves out the timestamp.
        if (duration == 0L) {
            return "MetricsEvent(name=$name, timestamp=$timestamp, session=$session)"
        }
        return "MetricsEvent(name=$name, duration=$duration, session=$session)"
    }

    /**
     * Sets the name first, then nests a message that holds the session and either the timestamp or
     * the duration, making the same choice as toString.
     */
    fun zza(): zzbpm {
        var title = LogEventCommandProto.zzc().apply { zza(name) }
        title =
            if (duration == 0L) {
                title.apply {
                    zzb(
                        zza(zzcae.zzc())
                            .apply {
                                zzc(timestamp)
                                zzd(session)
                            }
                            .zza()
                    )
                }
            } else {
                title.apply {
                    zzb(
                        zza(zzcae.zzc())
                            .apply {
                                zzb(duration)
                                zzd(session)
                            }
                            .zza()
                    )
                }
            }
        // The built command's bytes go with its full name and type URL, and the last two arguments
        // are null.
        return zzbpm(
            "home.internal.traits.TelemetryTrait.LogEventCommand",
            "type.googleapis.com/home.internal.traits.TelemetryTrait.LogEventCommand",
            zzbpn.zzb((title.zzJ() as LogEventCommandProto).zzac()),
            null,
            null,
        )
    }
}
