/*
 * Holds a value as raw bytes, compared and hashed by their contents, so separate copies of the
 * same bytes match; toString embeds the result of zzbpn.zzb on them.
 */
package com.google.home.automation

import com.google.android.gms.internal.home.zzbpn

internal class UnknownValue(private val byteArray: ByteArray) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownValue) return false

    return byteArray.contentEquals(other.byteArray)
  }

  override fun hashCode(): Int {
    return byteArray.contentHashCode()
  }

  override fun toString(): String {
    val byteArrayEncoded = zzbpn.zzb(byteArray)
    return "UnknownValue(byteArray=$byteArrayEncoded)"
  }
}
