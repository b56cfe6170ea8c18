package com.google.home.google

import com.google.android.gms.internal.home.zzbtr
import java.time.Instant

/** Common utilities for converting between Timestamp proto and Instant. */
internal fun zzbtr.toObject(): Instant {
  // Instant.ofEpochSecond carries out-of-range nanos into seconds, e.g. 1,500,000,000 nanos adds
  // one second.
  return Instant.ofEpochSecond(zzc(), zzf().toLong())
}

/**
 * Instant.nano always lies in 0..999,999,999.
 */
internal fun Instant.toProto(): zzbtr {
  return zzbtr.zzg().let {
    it.zza(epochSecond)
    it.zzb(nano)
    it.zzJ() as zzbtr
  }
}
