package com.google.android.gms.internal.home

/**
 * Setters forward unchanged; setId takes an Int, the others a constant, reference name or
 * expression.
 */
class zzawx @PublishedApi internal constructor(private val zza: zzaws) {
  @PublishedApi
  internal fun zza(): zzawt {
    return zza.zzJ() as zzawt
  }

  @JvmName("setId")
  fun zzb(value: Int) {
    zza.zza(value)
  }

  @JvmName("setConstant")
  fun zzc(value: zzbdi) {
    zza.zzb(value)
  }

  @JvmName("setReference")
  fun zzd(value: String) {
    zza.zzc(value)
  }

  @JvmName("setExpression")
  fun zze(value: zzanp) {
    zza.zzd(value)
  }
}
