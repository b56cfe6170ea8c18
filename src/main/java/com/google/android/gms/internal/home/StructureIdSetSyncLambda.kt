package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.Structure

/**
 * Hands a received set of structures to the controller's store and reports
 * whether any of them is online.
 */
internal class StructureIdSetSyncLambda(private val controller: StructureManagerImpl) {

  suspend fun invoke(structures: Set<Structure>) {
    controller.structureTagStore.onReceived { zzadt(structures).invoke() as Boolean }
    controller.structureTagStore.onOnline {
      // False for an empty set; every element must be a StructureImpl, otherwise the cast throws.
      structures.any {
        (it as StructureImpl).combinedSourceConnectivity.connectivityState == ConnectivityState.ONLINE
      }
    }
  }
}
