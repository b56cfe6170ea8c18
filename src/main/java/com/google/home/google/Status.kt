/*
 * Converts between this code-and-message pair and StatusProto in both directions. toProto goes
 * through the proto builder, and the companion extension reads a proto back into a Status.
 */
package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.StatusProto

data class Status(val code: Int, @NonNull val message: String) {
    fun toProto(): StatusProto {
        val builder = StatusProto.zzg()
        builder.zza(code)
        builder.zzb(message)
        return builder.zzJ() as StatusProto
    }
    companion object {
        fun StatusProto.toObject(): Status = Status(code = zzc(), message = zzf())
   }
}
