package com.google.android.gms.internal.home

/**
 * Wraps the builder so value fields can be set through ConstantValueDsl.
 */
object ConstantValueDslFactory {
  @JvmStatic
  fun zza(builder: zzbdh): ConstantValueDsl {
    return ConstantValueDsl(builder)
  }
}
