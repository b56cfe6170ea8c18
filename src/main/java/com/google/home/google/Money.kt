/*
 * Converts Money to and from MoneyProto: the secondary constructor and toObject read the same
 * three accessors in the order currencyCode, units, nanos, and toProto writes them through a
 * builder.
 */
package com.google.home.google

import com.google.android.gms.internal.home.MoneyProto

data class Money(val currencyCode: String = "", val units: Long = 0, val nanos: Int = 0) {

  companion object {
    fun MoneyProto.toObject(): Money =
      Money(zzc(), zzf(), zzg())
  }

  constructor(proto: MoneyProto) : this(
    proto.zzc(),
    proto.zzf(),
    proto.zzg()
  )

  fun toProto(): MoneyProto {
    val builder = MoneyProto.zzh()
    builder.zza(currencyCode)
    builder.zzb(units)
    builder.zzc(nanos)
    return builder.zzJ() as MoneyProto
  }
}
