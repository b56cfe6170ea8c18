/*
 * Wraps raw bytes as a Node, with or without a given nodeId. Equality needs both super.equals and
 * matching byte contents.
 */
package com.google.home.automation

import com.google.android.gms.internal.home.zzbpn

internal class UnknownNode : Node {
  private val byteArray: ByteArray

  internal constructor(byteArray: ByteArray) : super() {
    this.byteArray = byteArray
  }

  internal constructor(byteArray: ByteArray, nodeId: String) : super(nodeId) {
    this.byteArray = byteArray
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownNode) return false
    if (!super.equals(other)) return false
    // contentEquals compares the bytes themselves, so two separate arrays holding the same bytes
    // are equal.
    return byteArray.contentEquals(other.byteArray)
  }

  override fun hashCode(): Int {
    return super.hashCode() * 31 + byteArray.contentHashCode()
  }

  override fun toString(): String {
    val byteArrayEncoded = zzbpn.zzb(byteArray)
    return "UnknownNode(nodeId=$nodeId, byteArray=$byteArrayEncoded)"
  }
}
