package com.google.android.gms.internal.home

/**
 * Thin DSL over zzavt: each setter forwards its value to one builder method, zza through zzn in
 * declaration order.
 */
class zzavw @PublishedApi internal constructor(private val zza: zzavt) {
  @PublishedApi
  internal fun zza(): zzavu {
    return zza.zzJ() as zzavu
  }

  @JvmName("setNodeId")
  fun zzb(value: String) {
    zza.zza(value)
  }

  @JvmName("setOutput")
  fun zzc(value: String) {
    zza.zzb(value)
  }

  @JvmName("setSequential")
  fun zzd(value: zzayp) {
    zza.zzc(value)
  }

  @JvmName("setParallel")
  fun zze(value: zzawr) {
    zza.zzd(value)
  }

  @JvmName("setSelect")
  fun zzf(value: zzayl) {
    zza.zze(value)
  }

  @JvmName("setIfFlow")
  fun zzg(value: zzasi) {
    zza.zzf(value)
  }

  @JvmName("setManualStarter")
  fun zzh(value: zzauo) {
    zza.zzg(value)
  }

  @JvmName("setStarter")
  fun zzi(value: zzana) {
    zza.zzh(value)
  }

  @JvmName("setStateReader")
  fun zzj(value: zzana) {
    zza.zzi(value)
  }

  @JvmName("setCondition")
  fun zzk(value: zzakt) {
    zza.zzj(value)
  }

  @JvmName("setAction")
  fun zzl(value: zzana) {
    zza.zzk(value)
  }

  /**
   * setDelay and setSuppression both take zzbqx but go to different builder methods, zzl and zzm.
   */
  @JvmName("setDelay")
  fun zzm(value: zzbqx) {
    zza.zzl(value)
  }

  @JvmName("setSuppression")
  fun zzn(value: zzbqx) {
    zza.zzm(value)
  }

  @JvmName("setAssignment")
  fun zzo(value: zzagy) {
    zza.zzn(value)
  }
}
