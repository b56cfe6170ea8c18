package com.google.android.gms.internal.home

/** An object as read from the platform: its id and its traits' values by trait id. */
class zzbpj(
  private val objectId: String,
  private val traits: Map<String, zzbpm?>,
  private val zzc: Boolean,
) {
  fun zza(): String = objectId

  fun zzb(): Map<String, zzbpm?> = traits

  fun zzc(): Boolean = zzc

  override fun equals(other: Any?): Boolean =
    other is zzbpj && objectId == other.objectId && traits == other.traits && zzc == other.zzc

  override fun hashCode(): Int = objectId.hashCode() * 31 + traits.hashCode()

  override fun toString(): String = "ObjectData($objectId, $traits)"

  companion object zza
}

typealias ObjectInfo = zzbpj
