/*
 * Kotlin wrapper over SendCommandsRequestProtoBuilder. zzb() wraps the builder's command list in a
 * zzbuk, and its two extension functions forward one or many commands to the builder. zza()
 * returns the result of the builder's zzJ().
 */
package com.google.android.gms.internal.home

public class SendCommandsRequestDsl internal constructor(private val zza: SendCommandsRequestProtoBuilder) {
  @PublishedApi
  internal fun zza(): SendCommandsRequestProto = zza.zzJ()

  public fun zzb(): zzbuk = zzbuk(zza.zza())

  @JvmName("addCommands")
  public fun zzbuk.zzc(value: ObjectCommandProto) {
    this@SendCommandsRequestDsl.zza.zzb(value)
  }

  @JvmName("addAllCommands")
  public fun zzbuk.zzd(values: Iterable<ObjectCommandProto>) {
    this@SendCommandsRequestDsl.zza.zzc(values)
  }
}
