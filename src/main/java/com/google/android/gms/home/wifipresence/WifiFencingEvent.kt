package com.google.android.gms.home.wifipresence

import android.content.Intent
import androidx.annotation.Nullable
import java.util.Objects

class WifiFencingEvent(
    /**
     * Get the Status Code of the event detected.
     *
     * @return The Error Status Code returned.
     */
    val statusCode: Int,
    /**
     * Get the Triggering geofence of this event associated with.
     *
     * @return The Triggering geofence.
     */
    @get:Nullable val triggeringWifiFence: WifiFence?,
) {
    /**
     * Class Status.
     *
     * Detected Event Status Code.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Status {
        companion object {
            /**
             * Status Code of a Wifi Fence event error.
             */
            const val WIFI_FENCE_EVENT_ERROR: Int = -1

            /**
             * Status Code of Wifi Fence event detected.
             */
            const val WIFI_FENCE_EVENT_DETECTED: Int = 0
        }
    }

    /**
     * Only the status code and the fence are compared. Objects.equals treats two null fences as
     * equal, and hashCode uses the same two fields.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is WifiFencingEvent) {
            return statusCode == obj.statusCode &&
                    Objects.equals(triggeringWifiFence, obj.triggeringWifiFence)
        }
        return false
    }

    /**
     * Only WIFI_FENCE_EVENT_ERROR counts as an error. Any other code, including an unknown one,
     * returns false.
     */
    fun hasError(): Boolean {
        return this.statusCode == -1
    }

    override fun hashCode(): Int {
        return Objects.hash(
            statusCode,
            triggeringWifiFence
        )
    }

    /**
     * The fence is added only when present and is stored as its toByteArray bytes, under the same
     * keys that fromIntent reads.
     */
    fun toIntent(): Intent {
        val intent = Intent()
        intent.putExtra("com.google.android.gms.home.wifipresence.intent.extra.transition.statuscode", statusCode)
        if (triggeringWifiFence != null) {
            intent.putExtra(
                "com.google.android.gms.home.wifipresence.intent.extra.transition.wififence",
                triggeringWifiFence.toByteArray(),
            )
        }
        return intent
    }

    companion object {
        fun fromIntent(intent: Intent): WifiFencingEvent {
            // An intent with no status code reads as WIFI_FENCE_EVENT_ERROR, so hasError is true
            // for it.
            val statusCode = intent.getIntExtra(
                "com.google.android.gms.home.wifipresence.intent.extra.transition.statuscode",
                Status.WIFI_FENCE_EVENT_ERROR,
            )
            // A byte array put by toIntent comes back as a Serializable, hence the cast back to
            // ByteArray.
            val byteArray = intent.getSerializableExtra(
                "com.google.android.gms.home.wifipresence.intent.extra.transition.wififence"
            ) as ByteArray?

            val triggeringWifiFence =
                byteArray?.let { WifiFence.fromByteArray(it) }
            return WifiFencingEvent(statusCode, triggeringWifiFence)
        }
    }
}
