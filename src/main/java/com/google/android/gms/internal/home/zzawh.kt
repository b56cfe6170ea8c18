@file:JvmName("zzawh")

package com.google.android.gms.internal.home

/**
 * Wraps the builder so operand fields can be set through zzawi.
 */
@PublishedApi
internal fun zza(builder: zzawf): zzawi {
  return zzawi(builder)
}
