package com.google.android.gms.internal.home

/**
 * Wraps the builder so operand fields can be set through zzawi.
 */
object zzawh {
  @JvmStatic
  fun zza(builder: OperandProtoBuilder): zzawi {
    return zzawi(builder)
  }
}
