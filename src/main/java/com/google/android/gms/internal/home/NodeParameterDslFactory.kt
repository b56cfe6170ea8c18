package com.google.android.gms.internal.home

/**
 * Wraps the builder so fields can be set through NodeParameterDsl.
 */
object NodeParameterDslFactory {
  @JvmStatic
  fun zza(builder: NodeParameterProtoBuilder): NodeParameterDsl {
    return NodeParameterDsl(builder)
  }
}
