package com.google.android.gms.internal.home

/**
 * Wraps the builder so fields can be set through zzawx.
 */
object zzaww {
  @JvmStatic
  fun zza(builder: zzaws): zzawx {
    return zzawx(builder)
  }
}
