package com.google.android.gms.internal.home

/**
 * Entry point that wraps a builder in the zzavw setter DSL.
 */
object zzavv {
  @JvmStatic
  fun zza(builder: AutomationNodeProtoBuilder): zzavw {
    return zzavw(builder)
  }
}
