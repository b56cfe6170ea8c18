/*
 * Exposes a shared flow of CloudAccountLinking objects derived from the flow returned by
 * homeManager.zzf(). Each new value replaces the previous inner collection, and a null value
 * yields nothing. Sharing stays active for two seconds after the last subscriber leaves, and the
 * latest item is replayed to new subscribers.
 */
package com.google.android.gms.internal.home

import com.google.home.google.CloudAccountLinking
import com.google.nest.platform.mesh.interaction.objectsOfType
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class CloudAccountLinkingController(private val homeManager: HomeManagerImpl) {
  private val _cloudAccountLinking =
    homeManager
      .zzf()
      .transformLatest {
        val objects =
          if (it == null) emptyFlow()
          else
            it.objectsOfType("home.internal.types.CloudAccountLink", ::createCloudAccountLinkingInController)
              .transformLatest { emitAll(it.asFlow()) }
        emitAll(objects)
      }
      .shareIn(
        homeManager.zzg().scope,
        SharingStarted.WhileSubscribed(2000),
        replay = 1,
      )

  private fun createCloudAccountLinkingInController(d: zzbpj): CloudAccountLinking =
    createCloudAccountLinking(d, homeManager)

  val cloudAccountLinkings = _cloudAccountLinking
}
