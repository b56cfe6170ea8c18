/*
 * Fills a NodeParameterProtoBuilder with a parameter's numeric id and its value, given as a
 * constant, a reference string or a nested expression, then zza returns the built
 * NodeParameterProto.
 */
package com.google.android.gms.internal.home

class NodeParameterDsl @PublishedApi internal constructor(private val zza: NodeParameterProtoBuilder) {
  @PublishedApi
  internal fun zza(): NodeParameterProto {
    return zza.zzJ() as NodeParameterProto
  }

  @JvmName("setId")
  fun zzb(value: Int) {
    zza.zza(value)
  }

  @JvmName("setConstant")
  fun zzc(value: zzbdi) {
    zza.zzb(value)
  }

  @JvmName("setReference")
  fun zzd(value: String) {
    zza.zzc(value)
  }

  @JvmName("setExpression")
  fun zze(value: AutomationExpressionProto) {
    zza.zzd(value)
  }
}
