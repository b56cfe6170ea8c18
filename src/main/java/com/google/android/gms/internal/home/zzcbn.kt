package com.google.android.gms.internal.home

object zzcbn {
  @JvmStatic
  fun zza(builder: zzcbl): zzcbo = zzcbo(builder)
}
