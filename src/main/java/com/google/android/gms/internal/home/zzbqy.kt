package com.google.android.gms.internal.home

/** Sets the seconds and the nanoseconds of a duration message. */
object zzbqy {
  @JvmStatic
  fun zza(seconds: Long, builder: zzbqw) {
    builder.zza(seconds)
  }

  @JvmStatic
  fun zzb(nanos: Int, builder: zzbqw) {
    builder.zzb(nanos)
  }
}
