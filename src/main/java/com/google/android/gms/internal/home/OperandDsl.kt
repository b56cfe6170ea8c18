/*
 * Sets an operand on an OperandProtoBuilder as a constant, reference or expression, plus a field
 * id and reference declaration; zzd is the only member that reads a value back from the builder.
 */
package com.google.android.gms.internal.home

class OperandDsl @PublishedApi internal constructor(private val zza: OperandProtoBuilder) {
  @PublishedApi
  internal fun zza(): OperandProto {
    return zza.zzJ() as OperandProto
  }

  @JvmName("setConstant")
  fun zzb(value: zzbdi) {
    zza.zza(value)
  }

  @JvmName("setReference")
  fun zzc(value: String) {
    zza.zzb(value)
  }

  @JvmName("getExpression")
  fun zzd(): AutomationExpressionProto {
    return zza.zzc()
  }

  @JvmName("setExpression")
  fun zze(value: AutomationExpressionProto) {
    zza.zzd(value)
  }

  @JvmName("setFieldId")
  fun zzf(value: Int) {
    zza.zze(value)
  }

  @JvmName("setReferenceDeclaration")
  fun zzg(value: String) {
    zza.zzf(value)
  }
}
