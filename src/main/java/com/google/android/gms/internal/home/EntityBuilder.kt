package com.google.android.gms.internal.home

import kotlin.PublishedApi

public class EntityBuilder @PublishedApi internal constructor(
  private val builder: zzamx,
) {
  @PublishedApi
  internal fun build(): zzamy {
    // The cast throws if zzJ returns anything other than a zzamy.
    return builder.zzJ() as zzamy
  }

  @JvmName("setEntityObjectId")
  public fun setEntityObjectId(value: String) {
    builder.zza(value)
  }

  @JvmName("setType")
  public fun setType(value: String) {
    builder.zzb(value)
  }
}
