package com.google.home.google

import androidx.annotation.NonNull
import com.google.android.gms.internal.home.zzcbk

data class Status(val code: Int, @NonNull val message: String) {
    fun toProto(): zzcbk {
        val builder = zzcbk.zzg()
        builder.zza(code)
        builder.zzb(message)
        return builder.zzJ() as zzcbk
    }
    companion object {
        fun zzcbk.toObject(): Status = Status(code = zzc(), message = zzf())
   }
}
