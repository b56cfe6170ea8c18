package com.google.android.gms.internal.home

/** The named form of [zzbpn]. */
object Base64Codec {
  fun encode(bytes: ByteArray): String = zzbpn.zzb(bytes)

  fun decode(text: String): ByteArray = zzbpn.zza(text)
}
