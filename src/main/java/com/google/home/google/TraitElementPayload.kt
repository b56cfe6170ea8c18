package com.google.home.google

import com.google.android.gms.internal.home.TraitElementPayloadProto
import com.google.android.gms.internal.home.zzbpy

/** Class representing the payload for a trait element. */
public data class TraitElementPayload
private constructor(
  // The type ID of the trait payload.
  public val typeId: String,
  // The value that is stored as the payload for the trait element.
  public val value: String,
  // An optional local version of the payload.
  public val localVersion: ULong?,
  // An optional global version of the payload.
  public val globalVersion: ULong?,
  // An optional proto payload.
  public val protoValue: zzbpy?,
) {
  public fun toProto(): TraitElementPayloadProto {
    val builder =
      TraitElementPayloadProto.zzj().apply {
        this.zza(typeId)
        this.zzb(value)
        // Null versions leave the field unset. toLong wraps values above Long.MAX_VALUE, e.g.
        // ULong.MAX_VALUE becomes -1, and toULong in toObject restores them.
        localVersion?.let { this.zzc(it.toLong()) }
        globalVersion?.let { this.zzd(it.toLong()) }
        protoValue?.let { this.zze(it) }
      }
    return builder.zzJ() as TraitElementPayloadProto
  }

  public companion object {
    /**
     * Presence checks turn unset optional fields into null rather than their defaults.
     */
    public fun TraitElementPayloadProto.toObject(): TraitElementPayload =
      TraitElementPayload(
        this.zza(),
        this.zzb(),
        if (this.zzc()) this.zzd().toULong() else null,
        if (this.zzf()) this.zzg().toULong() else null,
        if (this.zzh()) this.zzi() else null,
      )
  }
}
