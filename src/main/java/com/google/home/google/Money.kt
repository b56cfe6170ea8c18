package com.google.home.google

import com.google.android.gms.internal.home.zzcbv

data class Money(val currencyCode: String = "", val units: Long = 0, val nanos: Int = 0) {

  companion object {
    fun zzcbv.toObject(): Money =
      Money(zzc(), zzf(), zzg())
  }

  /**
   * Reads the same three getters as toObject, so both paths give equal Money.
   */
  constructor(proto: zzcbv) : this(
    proto.zzc(),
    proto.zzf(),
    proto.zzg()
  )

  fun toProto(): zzcbv {
    val builder = zzcbv.zzh()
    builder.zza(currencyCode)
    builder.zzb(units)
    builder.zzc(nanos)
    return builder.zzJ() as zzcbv
  }
}
