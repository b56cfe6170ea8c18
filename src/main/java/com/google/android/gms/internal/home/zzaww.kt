package com.google.android.gms.internal.home

/**
 * Wraps the builder so fields can be set through zzawx.
 */
object zzaww {
  @JvmStatic
  fun zza(builder: NodeParameterProtoBuilder): zzawx {
    return zzawx(builder)
  }
}
