/*
 * Fills one AutomationNodeProtoBuilder with a node's id and output, one flow kind (sequential,
 * parallel, select or if), a manual starter, a target, condition, delay, suppression or
 * assignment, and returns the result through zza.
 */
package com.google.android.gms.internal.home

/**
 * Thin DSL over AutomationNodeProtoBuilder: each setter forwards its value to one builder method, zza through zzn in
 * declaration order.
 */
class AutomationNodeDsl @PublishedApi internal constructor(private val zza: AutomationNodeProtoBuilder) {
  @PublishedApi
  internal fun zza(): AutomationNodeProto {
    // Throws ClassCastException when zzJ yields anything other than an AutomationNodeProto.
    return zza.zzJ() as AutomationNodeProto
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
  fun zzd(value: SequentialFlowProto) {
    zza.zzc(value)
  }

  @JvmName("setParallel")
  fun zze(value: ParallelFlowProto) {
    zza.zzd(value)
  }

  @JvmName("setSelect")
  fun zzf(value: SelectFlowProto) {
    zza.zze(value)
  }

  @JvmName("setIfFlow")
  fun zzg(value: IfFlowProto) {
    zza.zzf(value)
  }

  @JvmName("setManualStarter")
  fun zzh(value: ManualStarterProto) {
    zza.zzg(value)
  }

  /**
   * setStarter, setStateReader and setAction all take a NodeTargetProto, so only the choice of
   * setter decides which builder method receives a target.
   */
  @JvmName("setStarter")
  fun zzi(value: NodeTargetProto) {
    zza.zzh(value)
  }

  @JvmName("setStateReader")
  fun zzj(value: NodeTargetProto) {
    zza.zzi(value)
  }

  @JvmName("setCondition")
  fun zzk(value: ConditionProto) {
    zza.zzj(value)
  }

  @JvmName("setAction")
  fun zzl(value: NodeTargetProto) {
    zza.zzk(value)
  }

  /**
   * setDelay and setSuppression both take a zzbqx and differ only in the builder method they reach
   * (zzl or zzm).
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
  fun zzo(value: AssignmentProto) {
    zza.zzn(value)
  }
}
