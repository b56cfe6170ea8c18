/*
 * Holds a node-sync request and converts it to and from its proto form. toProto fills a new proto
 * object field by field and converts each nested notification and metadata value with its own
 * toProto; the companion's toObject reverses each step the same way.
 */
package com.google.home.google

import com.google.android.gms.internal.home.NodeMetadataProto
import com.google.android.gms.internal.home.SyncNodesRequestProto
import com.google.android.gms.internal.home.TraitSubscriberNotificationProto
import com.google.home.google.NodeMetadata.Companion.toObject
import com.google.home.google.TraitSubscriberNotification.Companion.toObject

internal data class SyncNodesRequest(
  val notifications: List<TraitSubscriberNotification>,
  val allowNodeProvisioning: Boolean,
  val nodeMetadata: Map<ULong, NodeMetadata>,
  val structureId: String,
) {

  fun toProto(): SyncNodesRequestProto =
    SyncNodesRequestProto.zzf()
      .apply {
        zza(notifications.map { it.toProto() })
        zzb(allowNodeProvisioning)
        // The proto keys are signed, so toLong keeps the bits: ULong.MAX_VALUE becomes -1, and
        // toULong in toObject turns it back.
        zzc(nodeMetadata.mapKeys { it.key.toLong() }.mapValues { it.value.toProto() })
        zzd(structureId)
      }
      .zzJ() as SyncNodesRequestProto

  companion object {
    /**
     * The casts are unchecked, so wrongly typed elements fail only when they are used.
     */
    fun SyncNodesRequestProto.toObject(): SyncNodesRequest =
      SyncNodesRequest(
        notifications = zza().map { (it as TraitSubscriberNotificationProto).toObject() },
        allowNodeProvisioning = zzb(),
        nodeMetadata = (zzc() as Map<Long, NodeMetadataProto>).mapKeys { it.key.toULong() }.mapValues { it.value.toObject() },
        structureId = zzd(),
      )
  }
}
