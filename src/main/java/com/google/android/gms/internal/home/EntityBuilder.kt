package com.google.android.gms.internal.home

import kotlin.PublishedApi

public class EntityBuilder @PublishedApi internal constructor(
  private val builder: EntityProtoBuilder,
) {
  @PublishedApi
  internal fun build(): EntityProto {
    // The cast throws if zzJ returns anything other than an EntityProto.
    return builder.zzJ() as EntityProto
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
