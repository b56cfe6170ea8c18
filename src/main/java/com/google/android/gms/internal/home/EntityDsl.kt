package com.google.android.gms.internal.home

/** Sets the fields of an entity message through its builder. */
class EntityDsl @PublishedApi internal constructor(private val zza: EntityProtoBuilder) {
  companion object {
    @JvmStatic
    fun zza(builder: EntityProtoBuilder): EntityDsl = EntityDsl(builder)
  }

  @PublishedApi
  internal fun zza(): EntityProto = zza.zzJ()

  @JvmName("setId")
  fun zzb(value: String) {
    zza.zza(value)
  }

  @JvmName("setTypeId")
  fun zzc(value: String) {
    zza.zzb(value)
  }
}
