package com.google.android.gms.internal.home

import com.google.home.google.CustomAppData
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class CustomAppDataRepository(
    private val homeManager: HomeManagerImpl,
    ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController) {
  /**
   * transformLatest cancels the previous subscription on each state change. Sharing stops 2 s
   * after the last subscriber leaves, and the replayed value is dropped at once on stop.
   */
  val customAppData: SharedFlow<CustomAppData> =
      homeManager.stateFlow
          .transformLatest { state ->
            emitAll(
                if (state != null) {
                  subscribeWithDefaults(state, CustomAppDataConverter.target).map {
                    toCustomAppData(it)
                  }
                } else {
                  // A null state emits nothing, so subscribers keep the last shared value.
                  emptyFlow()
                })
          }
          .shareIn(
              homeManager.config.scope,
              started = SharingStarted.WhileSubscribed(2000, 0),
              replay = 1)

  private fun toCustomAppData(objectData: ObjectData) =
      CustomAppDataConverter.convert(objectData, homeManager)
}
