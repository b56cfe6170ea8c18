package com.google.android.gms.internal.home

import com.google.home.DataEvents
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.NodeTypeFilter
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The home's core metadata (the client's grant, its OAuth session object, the cloud data state),
 * read through one subscription of the home's devices, structures and rooms and shared by the
 * controllers' object flows, which wait on it for the data to be ready.
 */
internal class GhpCoreMetadataController(
  private val manager: HomeManagerImpl,
  private val tokenRefresh: zzaek,
  supportedFeatures: Set<TraitFactory<*>>,
) {
  /** A missing cloud data state counts as not ready when set. */
  val forcedEmit: Boolean = false

  /** With fast cached flows the objects pass as they come, before the cloud data is ready. */
  val isChangeFiltered: Boolean = manager.zzg().internalConfig.enableFastCachedFlows

  val subscriptionTracker = SubscriptionTracker("GhpCoreMetadata", manager.zzi())

  val deviceObjectFilter = DeviceTarget(filters = listOf(NodeTypeFilter(DEVICE_TYPE)))

  val structureObjectFilter = DeviceTarget(filters = listOf(NodeTypeFilter(STRUCTURE_TYPE)))

  val roomObjectFilter = DeviceTarget(filters = listOf(NodeTypeFilter(ROOM_TYPE)))

  /** The metadata of the current client, subscribed while anyone collects it. */
  val coreMetadataFlow: SharedFlow<CoreMetadata> =
    manager
      .zzf()
      .transformLatest<InteractionClient?, Any?> { client -> MeshInteractionFlow(this@GhpCoreMetadataController)(this, client) }
      .map { objects -> (objects as Map<String, Map<String, zzbpm>>).toObjectDataList() }
      .let { lists -> flow<CoreMetadata> { lists.collect(CoreMetadataCollector(this)) } }
      .onEach { coreMetadata: CoreMetadata -> PayloadCollector(this).collect(coreMetadata) }
      .catch { SubscribeErrorHandler(it) }
      .shareIn(manager.zzg().scope, SharingStarted.WhileSubscribed(2000), 1)

  /** The metadata as it changes. */
  fun metadataFlow(): Flow<CoreMetadata> = coreMetadataFlow.distinctUntilChanged()

  fun zzc(): SharedFlow<DataEvents> = coreMetadataFlow

  private companion object {
    const val DEVICE_TYPE = "home.internal.types.Device"
    const val STRUCTURE_TYPE = "home.internal.types.Structure"
    const val ROOM_TYPE = "home.internal.types.Room"
  }
}
