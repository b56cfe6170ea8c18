/*
 * Sets an expression's operator, operands and id on one AutomationExpressionProtoBuilder held for
 * this object's lifetime; zza then returns whatever that builder's zzJ yields.
 */
package com.google.android.gms.internal.home

class AutomationExpressionDsl @PublishedApi internal constructor(private val zza: AutomationExpressionProtoBuilder) {
  @PublishedApi
  internal fun zza(): AutomationExpressionProto {
    // The cast throws ClassCastException if zzJ returns anything but an AutomationExpressionProto.
    return zza.zzJ() as AutomationExpressionProto
  }

  @JvmName("setOp")
  fun zzb(value: ExpressionOperatorProto) {
    zza.zza(value)
  }

  /** List of operands. The operands can be constants, references, or expressions. */
  fun zzc(): zzbuk {
    // Each call wraps the builder's zzb result in a new zzbuk.
    return zzbuk(zza.zzb())
  }

  @JvmName("addOperands")
  fun zzd(operands: zzbuk, value: OperandProto) {
    this@AutomationExpressionDsl.zza.zzc(value)
  }

  @JvmName("addAllOperands")
  fun zze(operands: zzbuk, values: Iterable<OperandProto>) {
    this@AutomationExpressionDsl.zza.zzd(values)
  }

  @JvmName("setExpressionId")
  fun zzf(value: String) {
    zza.zze(value)
  }
}
