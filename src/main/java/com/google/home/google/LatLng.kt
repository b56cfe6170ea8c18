/*
 * Holds a latitude/longitude pair and converts it to LatLngProto with toProto, and back through
 * the proto constructor or the toObject extension.
 */
package com.google.home.google

import com.google.android.gms.internal.home.LatLngProtoBuilder
import com.google.android.gms.internal.home.LatLngProto

data class LatLng(val latitude: Double, val longitude: Double) {

  constructor(proto: LatLngProto) : this(proto.zzc(), proto.zzf())

  fun toProto(): LatLngProto {
    val builder: LatLngProtoBuilder = LatLngProto.zzg()
    builder.zza(latitude)
    builder.zzb(longitude)
    // The builder's zzJ result is cast, so a result that is not a LatLngProto throws
    // ClassCastException.
    val res: LatLngProto = builder.zzJ() as LatLngProto
    return res
  }

  companion object {
    fun LatLngProto.toObject(): LatLng {
      return LatLng(proto = this)
    }
  }
}
