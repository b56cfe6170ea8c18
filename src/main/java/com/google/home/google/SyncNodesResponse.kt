/*
 * Holds the ids of the device objects a node sync inserted and updated, and converts to and from
 * proto form. Each list maps to its own proto field in both directions.
 */
package com.google.home.google

import com.google.android.gms.internal.home.SyncNodesResponseProto

internal data class SyncNodesResponse(
  val insertedDeviceObjectIds: List<String>,
  val updatedDeviceObjectIds: List<String>,
) {
  fun toProto(): SyncNodesResponseProto =
    SyncNodesResponseProto.zzc()
      .apply {
        zza(insertedDeviceObjectIds)
        zzb(updatedDeviceObjectIds)
      }
      .zzJ() as SyncNodesResponseProto

  companion object {
    fun SyncNodesResponseProto.toObject(): SyncNodesResponse =
      SyncNodesResponse(
        insertedDeviceObjectIds = zza() as List<String>,
        updatedDeviceObjectIds = zzb() as List<String>,
      )
  }
}
