@file:JvmName("zzaww")

package com.google.android.gms.internal.home

/**
 * Wraps the builder so fields can be set through zzawx.
 */
@PublishedApi
internal fun zza(builder: zzaws): zzawx {
  return zzawx(builder)
}
