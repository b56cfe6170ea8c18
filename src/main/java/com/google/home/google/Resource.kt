package com.google.home.google

import com.google.android.gms.internal.home.zzrs

/**
 * Both URLs are required; unlike the request class, there are no defaults.
 */
data class Resource internal constructor(
  val lightUrl: String,
  val darkUrl: String,
) {
  fun toProto(): zzrs {
    val builder = zzrs.zzc()
    builder.zza(lightUrl)
    builder.zzb(darkUrl)
    return builder.zzJ() as zzrs
  }
  
  companion object {
    @Suppress("unused")
    fun zzrs.toObject(): Resource {
      return Resource(lightUrl = zza(),
        darkUrl = zzb(),
      )
    }
  }
}
