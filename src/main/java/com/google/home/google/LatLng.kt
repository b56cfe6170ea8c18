package com.google.home.google

import com.google.android.gms.internal.home.zzcbq
import com.google.android.gms.internal.home.zzcbr

/**
 * Data class, so two instances with equal latitude and longitude compare equal.
 */
data class LatLng(val latitude: Double, val longitude: Double) {

  constructor(proto: zzcbr) : this(proto.zzc(), proto.zzf())

  fun toProto(): zzcbr {
    val builder: zzcbq = zzcbr.zzg()
    builder.zza(latitude)
    builder.zzb(longitude)
    val res: zzcbr = builder.zzJ() as zzcbr
    return res
  }

  companion object {
    /**
     * Lets code holding the proto call toObject() instead of the constructor.
     */
    fun zzcbr.toObject(): LatLng {
      return LatLng(proto = this)
    }
  }
}
