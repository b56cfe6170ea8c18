/*
 * Holds an ICD token and converts between this data class and NodeMetadataProto, with toProto
 * going one way and the companion extension toObject the other.
 */
package com.google.home.google

import com.google.android.gms.internal.home.NodeMetadataProto
import com.google.android.gms.internal.home.zzbql

/** The data class for NodeMetadata. */
data class NodeMetadata(val icdToken: zzbql) {
  fun toProto(): NodeMetadataProto = NodeMetadataProto.zzb().apply { zza(icdToken) }.zzJ() as NodeMetadataProto

  override fun toString(): String = zzc.zza(icdToken, "NodeMetadata(icdToken=", 23.toByte())

  companion object {
    fun NodeMetadataProto.toObject(): NodeMetadata {
      return NodeMetadata(icdToken = zza())
    }
  }
}
