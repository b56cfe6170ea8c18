/*
 * Maps a pair of light and dark URL strings to and from ResourceProto, sending lightUrl through
 * zza and darkUrl through zzb and reading them back the same way.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ResourceProto

data class Resource internal constructor(
  val lightUrl: String,
  val darkUrl: String,
) {
  fun toProto(): ResourceProto {
    val builder = ResourceProto.zzc()
    builder.zza(lightUrl)
    builder.zzb(darkUrl)
    return builder.zzJ() as ResourceProto
  }
  
  companion object {
    @Suppress("unused")
    fun ResourceProto.toObject(): Resource {
      return Resource(lightUrl = zza(),
        darkUrl = zzb(),
      )
    }
  }
}
