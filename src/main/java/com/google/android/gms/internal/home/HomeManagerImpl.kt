/*
 * Acts as the hub that the home API calls pass through. It holds the interaction-client StateFlow
 * and the HomeConfig, builds each per-area controller lazily on first access, and forwards
 * structure, room, device, component, space and event requests to those controllers. Most
 * controllers take this manager and the metadata controller from zzj(), so touching any of them
 * constructs that controller first. zzE builds entity flows that restart whenever the client
 * changes, zza reuses them per factory through zzv, and zzz turns a device plus a device type into
 * an automation part path by walking the component tree.
 */
package com.google.android.gms.internal.home

import com.google.home.DataEvents
import com.google.home.DefaultSpaces
import com.google.home.EmptyPartsProvider
import com.google.home.HomeManager
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.EntityTypeFactory
import com.google.home.HomeConfig
import com.google.home.HomeDevice
import com.google.home.HomeEntityType
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.InternalEntityTypeFactory
import com.google.home.MatterCertificates
import com.google.home.PartsProvider
import com.google.home.ProviderMetadata
import com.google.home.Room
import com.google.home.Structure
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.AutomationPartPath
import com.google.home.google.CustomAppData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Implementation of the [zzabl] interface.
 *
 * This class lazily creates the controllers for structures, rooms, devices and the other home
 * objects.
 */
internal class HomeManagerImpl(
  private val interactionClientProvider: StateFlow<InteractionClient?>,
  private val homeConfig: HomeConfig,
  tokenRefresh: zzaek,
  private val deviceDecommissioningConsentHandler: zzwi,
  supportedFeatures: Set<TraitFactory<*>>,
  private val metricsLogger: zzbnx,
) : zzabl {
  /**
   * Kotlin's lazy delegate is synchronized by default, so concurrent first calls of zzj() share
   * one instance.
   */
  private val zze by lazy { GhpCoreMetadataController(this, tokenRefresh, supportedFeatures) }
  private val zzf by lazy { StructureManagerImpl(this, zzj()) }
  private val zzg by lazy { HomeRoomsController(this, zzj()) }
  private val zzh by lazy { HomeDevicesProvider(this, zzj()) }
  private val zzi by lazy { ComponentController(this, zzj()) }
  private val zzj by lazy { zzxc(this) }

  init {
    // Created but never read.
    lazy(zzaaq(this))
  }

  private val zzk by lazy { zzkz(this) }
  // No supported feature of the project turns on the core's caching of automation candidates.
  private val zzl by lazy { AutomationDiscoveryManager(zzp(), false) }
  private val zzm by lazy { zzie(this) }
  /**
   * Built from zzp(), so first access here also constructs zzk.
   */
  private val zzn by lazy { zzlt(zzp()) }
  private val zzo by lazy { zztk(this) }
  private val zzp by lazy { MatterCertificatesHandler(this, zzj()) }
  private val zzq by lazy { DefaultSpacesProvider(this, zzj()) }
  private val zzr by lazy { ProviderMetadataSource(interactionClientProvider) }
  private val zzs by lazy { zzuz(this) }
  private val zzt by lazy { ConsentRepository(this) }
  private val zzu by lazy { HomeStructureTraits(this) }

  /**
   * Holds the per-factory flows handed out by zza. zza passes it the factory together with a
   * builder lambda that calls zzE.
   */
  private val zzv = ConcurrentMutableMap()

  val customAppData by lazy { CustomAppDataRepository(this, zzj()) }

  private val eventController by lazy { HomeEventController(this, zzj()) }

  init {
    // Runs after the non-lazy initializers above it, because Kotlin runs property initializers and
    // init blocks in declaration order. None of the lazy controllers is built yet at this point.
    metricsLogger.zzb("HomeManagerImpl.init")
  }

  /**
   * Returns the same StateFlow instance as stateFlow.
   */
  override fun zzf(): StateFlow<InteractionClient?> = interactionClientProvider

  /** The current interaction client, null while none is connected (the controllers' name for [zzf]). */
  val stateFlow: StateFlow<InteractionClient?> get() = interactionClientProvider

  val config: HomeConfig get() = homeConfig

  val scope get() = homeConfig.scope

  override fun zzg(): HomeConfig = homeConfig

  override fun zzh(): zzwi = deviceDecommissioningConsentHandler

  override fun zzi(): zzbnx = metricsLogger

  fun zzj(): GhpCoreMetadataController = zze

  fun homeEventController(): HomeEventController = eventController

  fun zzk(): StructureManagerImpl = zzf

  fun zzl(): HomeRoomsController = zzg

  override fun zzm(): HomeDevicesProvider = zzh

  fun zzn(): ComponentController = zzi

  override fun zzo(): zzxc = zzj

  override fun zzp(): zzkz = zzk

  override fun zzq(): AutomationDiscoveryManager = zzl

  fun zzr(): zzie = zzm

  override fun zzs(): zzlt = zzn

  override fun zzt(): zztk = zzo

  fun zzu(): zzuz = zzs

  override fun zzv(): ConsentRepository = zzt

  override fun zzw(): HomeStructureTraits = zzu

  override suspend fun createStructure(name: String): Structure = zzk().createStructure(name)

  override fun defaultSpaces(): HomeObjectsFlow<DefaultSpaces> = zzq.defaultSpaces()

  /**
   * allowCached is passed through unchanged. zzz passes true here.
   */
  override fun devices(allowCached: Boolean): HomeObjectsFlow<HomeDevice> =
    zzm().devices(allowCached)

  override suspend fun getProviderMetadata(): ProviderMetadata? =
    zzr.getProviderMetadata()

  override fun matterCertificates(): HomeObjectsFlow<MatterCertificates> =
    zzp.matterCertificates()

  override fun rooms(): HomeObjectsFlow<Room> = zzl().rooms()

  override fun structures(): HomeObjectsFlow<Structure> = zzk().structures()

  /**
   * Returns the same shared flow as getEvents, typed only as SharedFlow<*>.
   */
  fun zzH(): SharedFlow<*> = zzj().zzc()

  override fun getEvents(): SharedFlow<DataEvents> = zzj().zzc()

  @HomeExperimentalApi
  fun <T : HomeEntityType> zza(factory: EntityTypeFactory<T>): HomeObjectsFlow<T> {
    // The unchecked cast holds as long as zzv returns the flow that zzE built for this same
    // factory.
    return zzv.zza(factory) { zzE(factory) } as HomeObjectsFlow<T>
  }

  override fun zzb(): HomeObjectsFlow<*> = zzn().getObjects()

  /**
   * Unlike zza, this skips zzv, so each call builds a new flow pipeline.
   */
  override fun observeObjects(objectTypeFactory: EntityTypeFactory<*>): HomeObjectsFlow<*> = zzE(objectTypeFactory)

  /**
   * Returns this only after zzc finishes, and any HomeException from zzc reaches the caller.
   */
  override suspend fun refreshHome(): HomeManager = this.also { zzc() }

  override suspend fun deleteStructure(structureId: Id): HomeManager = this.also { zzd(structureId.id) }

  override suspend fun leaveStructure(structureId: Id): HomeManager = this.also { zze(structureId.id) }

  suspend fun zzc() {
    // Waits at most 5 seconds for the first value of zzt().zza(). A timeout and a flow that
    // completes without emitting both give null here, and both lead to the unavailable exception.
    val linking =
      withTimeoutOrNull(5.seconds) {
        zzt().zza().firstOrNull()
      } ?: throw HomeException.unavailable("CloudAccountLinking object not available within timeout.")

    linking.triggerSyncDevices()
  }

  /** The trait of the home's CustomAppData object, once the object is read. */
  suspend fun fetchCustomAppData(): CustomAppData = customAppData.customAppData.first()

  /**
   * Reached from deleteStructure, which passes the raw id string of the Id.
   */
  suspend fun zzd(structureId: String) = zzk().zzc(structureId)

  /**
   * Reached from leaveStructure, and goes through a different StructureManagerImpl method than
   * zzd.
   */
  suspend fun zze(structureId: String) = zzk().zzb(structureId)

  private fun zzE(factory: EntityTypeFactory<*>): HomeObjectsFlow<*> {
    val scopedFactory = factory.factory
    // Turned into a set because zzB checks every entry against each entity's trait map.
    val traits = scopedFactory.traits.toSet()

    if (scopedFactory.supportsParts) {
      // An entity with parts gets a parts provider over the components placed under it.
      @Suppress("UNCHECKED_CAST")
      val entityTypes =
        EntityTypesFlowLambda(null, scopedFactory, this, traits)
          as suspend FlowCollector<Set<HomeEntityType>>.(InteractionClient?) -> Unit
      // transformLatest cancels the previous collection when the client changes, so emissions come
      // only from the current client.
      return createHomeObjectsFlow(interactionClientProvider.transformLatest(entityTypes), homeConfig.scope, zzj())
    }

    return interactionClientProvider
      .transformLatest { client ->
        if (client == null) {
          // While no client is connected, observers get an empty set instead of the objects of the
          // previous client.
          emit(emptyList())
          return@transformLatest
        }
        // Queries only the current client, filtered by the factory's filterMatcher. mapNotNull
        // drops every entity for which the mapper returns null.
        val flow =
          zztc.zzb(flowOf(client), scopedFactory.filterMatcher).map { entities ->
            entities.mapNotNull(PartsFreeTypeMapper(traits, this@HomeManagerImpl, scopedFactory))
          }
        // Keeps collecting until a new client value makes transformLatest cancel this block.
        emitAll(flow)
      }
      .let { flow -> createHomeObjectsFlow(flow.map { it.toSet() }, homeConfig.scope, zzj()) }
  }

  /**
   * Finds an entity by its ID across all registered entity types.
   *
   * @param id The ID of the entity to find.
   * @return The entity, or null if not found.
   */
  @HomeExperimentalApi
  suspend fun zzx(id: Id): HomeEntityType? {
    // Factories are tried in registry order and the first non-null match wins. An empty registry,
    // or no match at all, returns null.
    val factories = homeConfig.factoryRegistry.getEntityTypes()
    for (factory in factories) {
      // Goes through zza, so repeated lookups reuse the flows held in zzv.
      val entity = zza(factory).get(id)
      if (entity != null) {
        return entity
      }
    }
    return null
  }

  suspend fun zzz(deviceId: Id, factory: DeviceTypeFactory<*>): AutomationPartPath {
    // Components and devices are read once here, and the later searches run over these snapshots.
    // The device list may come from cache.
    val allComponents = zzn().getObjects().list()
    val allDevices = zzm().devices(true).list()
    val deviceIndex = zzadj(allDevices)

    val component =
      allComponents.find { it.schema.parentEntityId == deviceId && it.has(factory) }
        ?: throw HomeException.notFound(
          "No component found for device $deviceId with type $factory"
        )

    // 1. Find the root component of the entire tree.
    val visited = mutableSetOf<Id>()
    // Climbs parent links from the target component. For C3 whose parent is C2 and C2 whose parent
    // is C1 with no parent, the root is C1. If C2 instead pointed back to C3, the id of C3 would
    // already be in visited and the walk throws.
    var currentComponent: ComponentImpl = component
    while (true) {
      if (!visited.add(currentComponent.id)) {
        throw HomeException.internal(
          "Cycle detected when finding root component from ${component.id}"
        )
      }
      // A null parentComponentId ends the upward walk, and currentComponent is then used as the root.
      if (currentComponent.parentComponentId == null) {
        break
      }
      // A parent id that matches no component in the snapshot throws instead of ending the walk
      // early.
      currentComponent =
        allComponents.find { it.id == currentComponent.parentComponentId }
          ?: throw HomeException.notFound(
            "Broken component tree: no component found for parentComponentId " +
              "${currentComponent.parentComponentId}"
          )
    }

    // 2. The root component identifies the physical root device.
    val rootDevice =
      currentComponent.schema.parentEntityId
        ?: throw HomeException.notFound(
          "Could not find root device for component $deviceId. Malformed component tree?"
        )
    // The root device has to exist among the devices as well, not only be named by the root
    // component.
    val rootHomeDevice =
      zzm().devices(true).get(rootDevice)
        ?: throw HomeException.notFound("Root device $rootDevice not found in devices list.")

    // 3. Collect the IDs of all components that belong to the physical root device.
    val subtreeComponentIds = zzF(rootDevice, allComponents)

    // 4. Walk the tree from the target component to the root to build the path.
    val typeList =
      buildList<DeviceType> {
        // Walks from the target component upward, one category per component. It stops right after
        // adding the first component that lies inside the root device's subtree.
        var cursor: ComponentImpl? = component
        while (cursor != null) {
          val isInRootSubtree = subtreeComponentIds.contains(cursor.id)

          val types = zzud.zzj(cursor, false, deviceIndex, null)
          // Non-utility types are preferred, with the largest typeId.id winning. If only utility
          // types remain, the largest of those wins. For example, a utility type U and non-utility
          // types A and B give whichever of A and B has the larger typeId.id.
          val category =
            types
              .filter { !it.factory.factory.isUtilityType }
              .maxByOrNull { it.factory.factory.typeId.id }
              ?: types.maxByOrNull { it.factory.factory.typeId.id }
          // A component with no types adds nothing to the path, but the walk still continues to
          // its parent.
          if (category != null) {
            add(category)
          }

          if (isInRootSubtree) {
            break
          }

          // A missing parent id, or one not found in the snapshot, sets cursor to null and ends
          // the loop.
          cursor = cursor.parentComponentId?.let { parentId -> allComponents.find { it.id == parentId } }
        }
      }

    // The list was built from the leaf upward, so it is reversed to read from the root toward the
    // target.
    return AutomationPartPath(rootHomeDevice, typeList.reversed())
  }

  val objects get() = zzn().getObjects()

  val objectsFlow get() = zzm().getDevicesFlow()

  val devicesProvider get() = zzm()

  companion object {
    /**
     * Creates the entity for [entity] if it carries every trait in [set], or returns null
     * otherwise.
     */
    @JvmStatic
    fun zzB(
      set: Set<TraitFactory<*>>,
      manager: HomeManagerImpl,
      factory: InternalEntityTypeFactory<*>,
      entity: zzbpj,
      provider: PartsProvider,
    ): HomeEntityType? {
      // all() on an empty set is true, so a factory with no required traits accepts every entity.
      val matches = set.all { entity.zzb().containsKey(it.factory.traitId) }
      if (!matches) {
        return null
      }

      // The trait provider gets the manager's client StateFlow and the same trait set that was
      // just checked.
      return factory.create(
        entity,
        ObjectTraitProvider(entity, manager.interactionClientProvider, set),
        provider,
        manager,
      )
    }

    /**
     * Collects the IDs of the components of the given root device, plus the IDs of the children
     * of those of its components that are root components or whose types contain the bridged node type.
     */
    private fun zzF(rootDeviceId: Id, allComponents: Set<ComponentImpl>): MutableSet<Id> {
      // The components whose parent entity is the root device.
      val rootComponentsRegistry = allComponents.filter { it.schema.parentEntityId == rootDeviceId }

      val deviceComponentIds =
        buildSet<Id> {
          rootComponentsRegistry.forEach { componentData -> add(componentData.id) }

          // Children of root components are added. buildSet removes duplicates, so a component
          // that matches both this filter and the bridged-node filter contributes its children
          // only once.
          rootComponentsRegistry
            .filter { componentData -> componentData.isRootComponent }
            .forEach { component ->
              allComponents
                .filter { it.parentComponentId == component.id }
                .forEach { child -> add(child.id) }
            }

          // Children of bridged-node components also count as part of the root device's subtree.
          // This decides where the zzz walk stops.
          rootComponentsRegistry
            .filter { componentData ->
              componentData.schema.supportedTypes.contains(ComponentImpl.BRIDGED_NODE_TYPE_ID)
            }
            .forEach { component ->
              allComponents
                .filter { it.parentComponentId == component.id }
                .forEach { child -> add(child.id) }
            }
        }
      // Returns a mutable copy of the built set.
      return deviceComponentIds.toMutableSet()
    }
  }

  /**
   * Builds the consent flow from this manager each time the property is read.
   */
  val consentState get() = ConsentState.flow(this)
}
