/*
 * Publishes the home's custom app data as one shared flow. Each state from homeManager.zzf()
 * starts a subscription to the CustomAppData node type and cancels the previous one. The first
 * object of each update is turned into CustomAppData with toCustomAppData, and a null state yields
 * no values.
 */
package com.google.android.gms.internal.home

import com.google.home.google.CustomAppData
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.NodeTypeFilter
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class CustomAppDataRepository(
    private val homeManager: HomeManagerImpl,
    ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController) {
  val customAppData: SharedFlow<CustomAppData> =
      homeManager.zzf()
          .transformLatest { state ->
            emitAll(
                if (state != null) {
                  // An update with no objects, or one whose conversion gives null, is dropped
                  // instead of emitted.
                  state.subscribeWithDefaults(target).mapNotNull { objects ->
                    objects.toObjectDataList().firstOrNull()?.let { toCustomAppData(it) }
                  }
                } else {
                  emptyFlow()
                })
          }
          .shareIn(
              homeManager.zzg().scope,
              started = SharingStarted.WhileSubscribed(2000, 0),
              replay = 1)

  fun toCustomAppData(objectData: zzbpj) =
      com.google.android.gms.internal.home.toCustomAppData(objectData, homeManager)

  private companion object {
    val target = DeviceTarget(filters = listOf(NodeTypeFilter("home.internal.types.CustomAppData")))
  }
}
