package com.google.home.google

import com.google.android.gms.internal.home.zzbmk

internal data class SyncNodesResponse(
  val insertedDeviceObjectIds: List<String>,
  val updatedDeviceObjectIds: List<String>,
) {
  /**
   * zza carries inserted IDs and zzb updated IDs, matching toObject; swapping either call swaps
   * the two lists.
   */
  fun toProto(): zzbmk =
    zzbmk.zzc()
      .apply {
        zza(insertedDeviceObjectIds)
        zzb(updatedDeviceObjectIds)
      }
      .zzJ() as zzbmk

  companion object {
    fun zzbmk.toObject(): SyncNodesResponse =
      SyncNodesResponse(
        insertedDeviceObjectIds = zza() as List<String>,
        updatedDeviceObjectIds = zzb() as List<String>,
      )
  }
}
