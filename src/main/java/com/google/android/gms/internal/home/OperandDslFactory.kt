package com.google.android.gms.internal.home

/**
 * Wraps the builder so operand fields can be set through OperandDsl.
 */
object OperandDslFactory {
  @JvmStatic
  fun zza(builder: OperandProtoBuilder): OperandDsl {
    return OperandDsl(builder)
  }
}
