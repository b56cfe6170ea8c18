package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.Structure

/**
 * Hands a received set of structures to the controller's store and reports
 * whether any of them is online.
 */
internal class StructureIdSetSyncLambda(private val controller: zzady) {

  suspend fun invoke(structures: Set<Structure>) {
    zzady.zze(controller).zzb(zzadt(structures))
    zzady.zze(controller).zzc {
      // False for an empty set; every element must be a StructureImpl, otherwise the cast throws.
      structures.any {
        (it as StructureImpl).zzd().connectivityState == ConnectivityState.ONLINE
      }
    }
  }
}
