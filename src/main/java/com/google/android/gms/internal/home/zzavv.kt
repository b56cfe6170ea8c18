@file:JvmName("zzavv")

package com.google.android.gms.internal.home

/**
 * Entry point that wraps a builder in the zzavw setter DSL.
 */
@PublishedApi
internal fun zza(builder: zzavt): zzavw {
  return zzavw(builder)
}
