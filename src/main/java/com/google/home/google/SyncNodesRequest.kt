package com.google.home.google

import com.google.android.gms.internal.home.zzbmg
import com.google.android.gms.internal.home.zzbmi
import com.google.android.gms.internal.home.zzbnc
import com.google.home.google.NodeMetadata.Companion.toObject
import com.google.home.google.TraitSubscriberNotification.Companion.toObject

internal data class SyncNodesRequest(
  val notifications: List<TraitSubscriberNotification>,
  val allowNodeProvisioning: Boolean,
  val nodeMetadata: Map<ULong, NodeMetadata>,
  val structureId: String,
) {

  fun toProto(): zzbmi =
    zzbmi.zzf()
      .apply {
        zza(notifications.map { it.toProto() })
        zzb(allowNodeProvisioning)
        // ULong keys are stored as Long by bit reinterpretation, so IDs above Long.MAX_VALUE
        // become negative; toULong in toObject restores them exactly, so no two keys collide.
        zzc(nodeMetadata.mapKeys { it.key.toLong() }.mapValues { it.value.toProto() })
        zzd(structureId)
      }
      .zzJ() as zzbmi

  companion object {
    fun zzbmi.toObject(): SyncNodesRequest =
      SyncNodesRequest(
        notifications = zza().map { (it as zzbnc).toObject() },
        allowNodeProvisioning = zzb(),
        nodeMetadata = (zzc() as Map<Long, zzbmg>).mapKeys { it.key.toULong() }.mapValues { it.value.toObject() },
        structureId = zzd(),
      )
  }
}
