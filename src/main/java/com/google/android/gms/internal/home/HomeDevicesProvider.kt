/*
 * Builds the home's device flows from the current mesh client's device subscription. Each device
 * set comes from combining that subscription with the home objects and folding the pairs through
 * DeviceSetBuilder, and every set is also handed to DeviceStateCollector. Filtered sets feed the
 * main flow and, kept to root-type devices, the root flow. Unfiltered sets, minus root-only
 * devices, feed a third flow. A map built by HomeDevicesFlow is shared as a state flow while it
 * has subscribers.
 */
package com.google.android.gms.internal.home

import com.google.home.HasHomeDevices
import com.google.home.HomeDevice
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.google.Device
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/** Exposes filtered flows of the devices known to the home manager. */
internal class HomeDevicesProvider(
  homeManager: HomeManagerImpl,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : HasHomeDevices, MetadataControllerBase(ghpCoreMetadataController) {
  internal val homeManager = homeManager

  private val devicesFlow: HomeObjectsFlow<HomeDevice>
  private val unfilteredDevicesFlow: HomeObjectsFlow<HomeDevice>
  private val rootDevicesFlow: HomeObjectsFlow<HomeDevice>

  // Devices subscription of the current mesh client; empty while there is no client.
  internal val rawDevicesFlow: Flow<List<zzbpj>> =
    homeManager.stateFlow.transformLatest { client ->
      DeviceSetTransform(client, this@HomeDevicesProvider)
    }
  internal val traitFilter =
    DeviceTarget(filters = listOf(zzq("home.internal.traits.DeviceTrait")))

  internal val devicesSource =
    SubscriptionTracker("Devices", homeManager.zzi())

  private val stateFlow: StateFlow<Map<*, *>>

  fun getDevicesFlow(): HomeObjectsFlow<HomeDevice> = devicesFlow

  fun getStateFlow() = stateFlow

  init {
    val scope = homeManager.config.scope
    // Property initializers run first, in declaration order, so rawDevicesFlow is set before this
    // block uses it.
    devicesFlow = rawDevicesFlow.createDevicesFlow(filtered = true).toHomeObjectsFlow(scope)

    val allDevicesFlow = rawDevicesFlow.createDevicesFlow(filtered = false)
    unfilteredDevicesFlow =
      object : Flow<Set<HomeDevice>> {
          override suspend fun collect(collector: FlowCollector<Set<HomeDevice>>) {
            allDevicesFlow.collect(DeviceExcludeCollector(collector))
          }
        }
        .toHomeObjectsFlow(scope)

    rootDevicesFlow =
      object : Flow<Set<HomeDevice>> {
          override suspend fun collect(collector: FlowCollector<Set<HomeDevice>>) {
            devicesFlow.collect(DeviceSelectCollector(collector))
          }
        }
        .toHomeObjectsFlow(scope)

    stateFlow =
      @Suppress("UNCHECKED_CAST")
      (HomeDevicesFlow(rawDevicesFlow, this) as Flow<Map<*, *>>)
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), emptyMap<Any?, Any?>())
  }

  override fun devices(showDevicesHiddenInApp: Boolean): HomeObjectsFlow<HomeDevice> {
    // True selects the flow limited to root-type devices; false selects the unfiltered flow
    // without root-only devices.
    return if (showDevicesHiddenInApp) {
      rootDevicesFlow
    } else {
      unfilteredDevicesFlow
    }
  }

  suspend fun getDeviceOrNull(deviceId: Id): HomeDevice? {
    // Returns null either when load() returns null or when loading takes longer than the
    // five-second timeout.
    return withTimeoutOrNull(timeout) { DeviceSourceLoader(this@HomeDevicesProvider, deviceId).load() }
  }

  fun observeDevice(
    deviceId: Id,
    showDevicesHiddenInApp: Boolean,
    allowStaleData: Boolean,
  ): Flow<HomeDevice?> {
    // mapLatest cancels a selection still running when newer home objects arrive, so only the
    // latest objects produce a value.
    return homeManager.objectsFlow.mapLatest { objects ->
      selectDevice(objects, showDevicesHiddenInApp, allowStaleData, deviceId)
    }
  }

  internal fun isRootDevice(node: zzbpj): Boolean {
    val deviceTrait = TraitSet(node, homeManager.zzf(), supportedDeviceTypes).trait(Device)
    // False when the node has no Device trait or the trait's supportedTypes is null.
    return deviceTrait
      ?.supportedTypes
      ?.contains("home.internal.types.RootDevice")
      ?: false
  }

  private fun Flow<List<zzbpj>>.createDevicesFlow(
    filtered: Boolean
  ): Flow<Set<HomeDevice>> {
    return combine(
        objectsFlow(homeManager.zzn()),
        this@createDevicesFlow,
        ::Pair,
      )
      .runningFold(emptySet<HomeDevice>(), DeviceSetBuilder(filtered, this@HomeDevicesProvider)::build)
      // Drop the initial state emitted by runningFold.
      .drop(1)
      .onEach(DeviceStateCollector(this@HomeDevicesProvider)::run)
  }

  fun getHomeManager(): HomeManagerImpl = homeManager

  fun getRawDevicesFlow(): Flow<List<zzbpj>> = rawDevicesFlow

  /**
   * The components of the device [id], again on every change of the home's components: with
   * [includeRootDevices] its children and, for a root device ([hasRootDeviceType]), its node's
   * root endpoint too.
   */
  fun components(id: Id, includeRootDevices: Boolean, hasRootDeviceType: Boolean): Flow<List<ComponentImpl>> =
    homeManager.zzn().getObjects().map { DeviceComponentsSelector(includeRootDevices, hasRootDeviceType, id)(it) }

  companion object {
    /**
     * Bounds how long getDeviceOrNull waits.
     */
    private val timeout = 5.seconds

    /** Device types supported by this provider. */
    val supportedDeviceTypes = setOf(Device)
  }
}
