package com.google.android.gms.internal.home

/**
 * Wraps the builder so value fields can be set through zzbdk.
 */
object zzbdj {
  @JvmStatic
  fun zza(builder: zzbdh): zzbdk {
    return zzbdk(builder)
  }
}
