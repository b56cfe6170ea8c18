package com.google.android.gms.home.wifipresence

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.home.ToStringHelper
import com.google.android.gms.internal.home.ToStringHelpers
import java.util.Objects

/**
 * A request holding a list of WifiFences.
 */
@SafeParcelable.Class(creator = "WifiFencingRequestCreator")
class WifiFencingRequest @SafeParcelable.Constructor constructor(
    /** Get the wifiFences of the request.  */
    @SafeParcelable.Field(getter = "getWifiFences", id = 1)
    val wifiFences: List<WifiFence>,
) : AbstractSafeParcelable() {
    /**
     * Builder used to create instances of [WifiFencingRequest].
     */
    class Builder {
        /**
         * The list starts empty, so build without setWifiFences gives a request with no fences.
         */
        private var wifiFences: MutableList<WifiFence> = mutableListOf()

        /**
         * Set a list of Wifi Fences.
         *
         * @param wifiFences The wifiFences for which notifications will be received.
         * @return This Builder object.
         */
        fun setWifiFences(wifiFences: List<WifiFence>?): Builder {
            // The input is copied, so later changes to the caller's list do not reach the builder.
            // A null list resets to empty.
            this.wifiFences = wifiFences?.toMutableList() ?: mutableListOf()
            return this
        }

        /**
         * Build a WifiFencingRequest.
         *
         * @return The generated WifiFencingRequest.
         */
        fun build(): WifiFencingRequest {
            // Calling setWifiFences again replaces the builder's list reference, so an earlier
            // request keeps its own fences.
            return WifiFencingRequest(wifiFences)
        }
    }

    /**
     * Equality compares the fence lists element by element, in order. hashCode hashes the same
     * list.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WifiFencingRequest) {
            return Objects.equals(wifiFences, other.wifiFences)
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(wifiFences)
    }

    override fun toString(): String {
        val stringHelper: ToStringHelper = ToStringHelpers.zza(this@WifiFencingRequest)
        stringHelper.zza("wifiFences", wifiFences)
        return stringHelper.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginHeader = SafeParcelWriter.beginObjectHeader(dest)
        // Field id 1 must match the field annotation. Each fence is written through its own parcel
        // logic.
        SafeParcelWriter.writeTypedList(dest, 1, wifiFences, false)
        SafeParcelWriter.finishObjectHeader(dest, beginHeader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiFencingRequest> = WifiFencingRequestCreator()
    }
}
