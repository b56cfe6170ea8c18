package com.google.android.gms.internal.home

object zzcbn {
  @JvmStatic
  fun zza(builder: DateProtoBuilder): zzcbo = zzcbo(builder)
}
