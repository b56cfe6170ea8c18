package com.google.android.gms.internal.home

import java.util.Base64

/** Base64 (standard alphabet, padded) for payload bytes carried as strings. */
object zzbpn {
  @JvmStatic fun zzb(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

  @JvmStatic fun zza(text: String): ByteArray = Base64.getDecoder().decode(text)
}
