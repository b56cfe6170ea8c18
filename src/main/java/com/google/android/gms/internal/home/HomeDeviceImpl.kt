/*
 * Wraps one home device's object data and its component list as a HomeDevice. Construction fixes a
 * snapshot of type and trait id sets, name, structure and room ids, connectivity, component
 * relations and group membership, and equals, hashCode and toString compare or print these. Live
 * queries such as type, typeOrNull, types and genericTypes instead run over componentsFlow, a
 * deduplicated stream of component lists from homeManager, and build device types through one
 * lazily created ComponentResolver. Custom values go through a DeviceValueStore keyed by the
 * device id. Decommissioning delegates to the DeviceDecommission trait and adds a consent round
 * trip when the device reports that consent is required.
 */
package com.google.android.gms.internal.home

import com.google.home.DecommissionEligibility
import com.google.home.DecommissionIneligibleReason
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.GenericDeviceType
import com.google.home.GenericTrait
import com.google.home.HasConnectivityState
import com.google.home.HasCustomAppData
import com.google.home.HasGenericTraits
import com.google.home.HomeDevice
import com.google.home.HomeError
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Room
import com.google.home.SourceConnectivity
import com.google.home.Structure
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitId
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.AutomationPartPath
import com.google.home.automation.NodeCandidate
import com.google.home.google.ComponentMetadata
import com.google.home.google.ComponentRelationship
import com.google.home.google.Device
import com.google.home.google.DeviceDecommission
import com.google.home.google.GroupMembership
import com.google.home.google.MatterMapping

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Kotlin runs property initializers and init blocks top to bottom, so their order matters. name
 * needs device, supportedTypeIds needs supportedTypesTrait, and componentsFlow reads
 * hasRootDeviceType, which must stay declared above it or it would be read as false. Construction
 * throws HomeException when the object data lacks the supported-types trait or the Device trait.
 */
internal class HomeDeviceImpl(
  override val id: Id,
  val traitProvider: TraitSet,
  private val componentsData: List<ComponentData>,
  val homeManager: HomeManagerImpl,
  private val includeRootDevices: Boolean,
) : HomeDevice, TraitProvider, HasGenericTraits, HasCustomAppData {
  /**
   * The device's custom values, kept in the home's CustomAppData object.
   */
  private val deviceValueStore = DeviceValueStore(homeManager, id.id)

  // Values of the ComponentMetadata and ComponentRelationship traits, keyed by component id.
  private val componentRelations: Map<Id, Pair<String?, String?>> =
    componentsData.associate { component ->
      val key = component.id
      val parent =
        component.objectData.zzb()[ComponentMetadata.factory.traitId]?.value()
      val group =
        component.objectData.zzb()[ComponentRelationship.factory.traitId]?.value()
      // associate keeps the last entry when two components share an id. A missing trait leaves
      // that half of the pair null, so a component with only ComponentMetadata maps to (value,
      // null).
      key to (parent to group)
    }

  // This value represents the group ID if the device is part of a group.
  // If a value exists, the device is in a group.
  private val groupMembershipId: String? =
    traitProvider.objectData.zzb()[GroupMembership.factory.traitId]?.value()

  // Supported types and traits of the device.
  private val supportedTypesTrait =
    SupportedTypesTrait.from(traitProvider.objectData)
      ?: throw HomeException.invalidArgument(
        "For Device " + id.id + " Found no supported types trait."
      )

  // Combine type IDs from the type trait and from device components
  val supportedTypeIds: Set<Id> =
    (supportedTypesTrait.types.orEmpty().map { Id(it) } +
        componentsData.flatMap { it.schema.supportedTypes })
      .toSet()

  private val device =
    traitProvider.trait(Device)
      ?: throw HomeException.invalidArgument(
        "For Device " + id.id + " Found no device trait."
      )

  /**
   * Evaluated on first read. equals, hashCode and toString all read it, so comparing or printing a
   * device triggers the MatterMapping lookup.
   */
  override val isMatterDevice: Boolean by lazy {
    traitProvider.trait(MatterMapping) != null
  }

  /**
   * Each Matter id reads MatterMapping on its own and is null when the trait is absent.
   */
  override val matterNodeId: ULong? by lazy {
    val matterMapping = traitProvider.trait(MatterMapping)
    matterMapping?.nodeId
  }

  override val matterFabricId: ULong? by lazy {
    val matterMapping = traitProvider.trait(MatterMapping)
    matterMapping?.fabricId
  }

  /**
   * A missing name becomes the empty string, so name is never null and hashCode needs no null
   * branch for it.
   */
  override val name: String = device.name ?: ""

  override val isSelfDevice: Boolean? = device.isSelfDevice

  /**
   * A blank id such as "" or "  " counts as absent, so structure() returns null instead of looking
   * anything up.
   */
  override val structureId: Id? =
    device.structureObjectId?.let { if (it.isBlank()) null else Id(it) }

  /**
   * Same blank-to-null rule as structureId. room() also requires structureId before it looks this
   * id up.
   */
  override val roomId: Id? =
    device.roomObjectId?.let { if (it.isBlank()) null else Id(it) }

  /**
   * Built on first read from the construction-time componentsData, not from componentsFlow, so it
   * does not follow later component changes.
   */
  override val tags: Map<DeviceTypeFactory<out DeviceType>, List<Set<Tag>>> by lazy {
    groupTagsByFactory(this)
  }

  override val sourceConnectivity: SourceConnectivity

  private val computedSourceConnectivity =
    HasConnectivityState.computeSourceConnectivity(
      componentsData.map { it.sourceConnectivity }.toList()
    )

  init {
    // The whole diagnostic pass, including the per-type component scan, runs only when the logger
    // check for LogLevel.VERBOSE passes.
    if (AutomationSdkLoggerHolder.zza().zza(LogLevel.VERBOSE)) {
      // Log the types that more than one component provides
      val complexTypeIds =
        supportedTypeIds.filterNot {
          // Internal home types and the listed Matter type ids are left out, so only the remaining
          // type ids are checked for being provided by several components.
          it.id.startsWith(HOME_INTERNAL_TYPE_PREFIX) || MATTER_TYPE_IDS.contains(it.id)
        }
      val typeIdToComponents =
        complexTypeIds.associateWith { typeId ->
          componentsData.filter { component -> typeId in component.schema.supportedTypes }
        }
      // If type X is listed by components c1 and c2, X maps to [c1, c2]. The size 2 passes the
      // filter, and one line with the count and both formatted components is logged.
      typeIdToComponents
        .filter { (_, components) -> components.size > 1 }
        .forEach { (typeId, components) ->
          AutomationSdkLoggerHolder.zza()
            .zzb()
            .zza(
              "For Device %s Found %d components with type %s: %s",
              id,
              components.size,
              typeId,
              components.joinToString(transform = ComponentFormatter::invoke),
            )
        }
    }
  }

  /**
   * The initializer object handed to lazy runs at most once, on the first read of agentId.
   */
  override val agentId: Id? by lazy(AgentConnectivity(this))

  /**
   * Checks the combined set, so a root device type declared only by a component also counts.
   */
  val hasRootDeviceType: Boolean =
    supportedTypeIds.contains(Id(HOME_INTERNAL_ROOT_DEVICE_TYPE_ID))

  // Combine trait IDs from the supported types trait and from device components
  private val supportedTraits: Set<Id>

  init {
    val isParentOnly =
      componentsData.any { component ->
        component.schema.supportedTypes.any { it.id == MATTER_LEAF_NODE_TYPE_ID } &&
          component.children.isNotEmpty()
      }

    // Trait ids from the trait and from the components are merged, and duplicates collapse.
    // has(TraitFactory) answers from this set, not from traitProvider.
    supportedTraits =
      (supportedTypesTrait.traits.orEmpty().map { Id(it) } +
          componentsData.flatMap { it.schema.supportedTraits })
        .toSet()

    // Assigned here because sourceConnectivity is declared without an initializer.
    // computedSourceConnectivity is declared above, so it is already set.
    sourceConnectivity = computedSourceConnectivity
  }

  /**
   * includeRootDevices and hasRootDeviceType are fixed at construction. distinctUntilChanged stops
   * an identical component list from re-running every resolver downstream.
   */
  private val componentsFlow =
    homeManager
      .zzm()
      .components(id, includeRootDevices, hasRootDeviceType)
      .distinctUntilChanged()

  /**
   * Created on first use and then shared by every flow and by tags, automationPart and the other
   * type lookups.
   */
  @get:JvmName("lazyResolver")
  private val resolver: ComponentResolver by lazy { ResolverFactory(this) }

  /**
   * Null when the device has no DeviceDecommission trait. The decommission methods turn that null
   * into an exception or an Ineligible result.
   */
  private val deviceDecommission by lazy { traitProvider.trait(DeviceDecommission) }

  /** Whether the device only has the root device type and not the device type. */
  fun isRootOnlyDevice(): Boolean {
    // Looks only at the supported-types trait, not at component types. {RootDevice} gives true,
    // and {RootDevice, Device} gives false.
    val types = supportedTypesTrait.types.orEmpty().toSet()
    val isRootOnlyDevice =
      types.contains(HOME_INTERNAL_ROOT_DEVICE_TYPE_ID) && !types.contains(DEVICE_TYPE_ID)

    // The debug line is written only when root devices are being excluded, which is when this
    // result filters the device out.
    if (!includeRootDevices && isRootOnlyDevice) {
      AutomationSdkLoggerHolder.zza()
        .zzd()
        .zza("%s isRootOnlyDevice: %s (filtered out)", id, true)
    }
    return isRootOnlyDevice
  }

  fun isComponentsMatch(
    automationDeviceId: TraitId?,
    components: List<ComponentData>?,
  ): Boolean {
    // The result is false only when both arguments are non-null, the object data matches
    // automationDeviceId and componentsChanged reports a difference. Every other case returns
    // true.
    if (automationDeviceId == null) return true
    if (components == null) return true
    if (traitProvider.objectData.zza() != automationDeviceId) return true
    if (ComponentDeviceTypes.componentsChanged(componentsData, components)) return false
    return true
  }

  private fun getResolver(): ComponentResolver = resolver

  // Ids of this device and of the parents of the given components and their children.
  private fun collectComponentIds(components: List<ComponentData>): Set<Id> {
    val ids = mutableSetOf(id)
    val visited = LinkedHashSet<Id>()
    for (component in components) {
      addParentIds(visited, ids, component)
    }
    return ids
  }

  private fun addParentIds(
    visited: MutableSet<Id>,
    ids: MutableSet<Id>,
    component: ComponentData,
  ) {
    if (visited.add(component.id)) {
      component.parentComponentId?.let { ids.add(it) }
      for (child in component.children) {
        addParentIds(visited, ids, child)
      }
    }
  }

  private fun <T> transformComponents(
    resolver: (List<ComponentData>, ComponentResolver) -> T
  ): Flow<T> {
    // transformLatest cancels a resolution still running when a newer component list arrives, so
    // only the latest list's result is emitted.
    return componentsFlow.transformLatest { componentData ->
      emit(resolver.invoke(componentData, getResolver()))
    }
  }

  private fun <T : DeviceType> resolveDeviceType(
    factory: DeviceTypeFactory<T>,
    matchTags: Set<Tag>,
    components: List<ComponentData>,
    resolver: ComponentResolver,
  ): T? {
    // The first component in list order wins when several carry the factory and match the tags.
    // With no match, the flow emits null.
    val matchingComponent =
      components.find { component ->
        component.has(factory) && TagMatcher.matches(component.schema.tags, matchTags)
      } ?: return null

    // as? T yields null instead of throwing when the built device type is not of the requested
    // type.
    @Suppress("UNCHECKED_CAST")
    return ComponentDeviceTypes.createDeviceType(
      matchingComponent,
      factory,
      ComponentDeviceTypes.isLeadingComponent(matchingComponent, components),
      emptyList(),
      resolver,
      getPrimaryComponent(components),
    )
      as? T
  }

  override fun <T : DeviceType> type(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T> {
    val factoryId = type.factory.typeId
    return when {
        // Unsupported types never subscribe to componentsFlow. For supported types, filterNotNull
        // means the flow stays silent while no component matches the tags.
        factoryId in supportedTypeIds -> {
            typeOrNull(type, *tags).filterNotNull()
        }
        else -> emptyFlow() // Return empty flow for unsupported types
    }
  }

  override fun <T : DeviceType> typeOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T?> {
    // Tags become a set, so their order and repeats do not change the match.
    val tagSet = tags.toSet()

    // The resolved value is deduplicated and runs on homeManager.zzg()'s coroutine context, or on
    // EmptyCoroutineContext when that is null.
    return transformComponents { components, resolver ->
      resolveDeviceType(type, tagSet, components, resolver)
    }
    .distinctUntilChanged()
    .flowOn(homeManager.zzg().coroutineContext ?: EmptyCoroutineContext)
  }

  /**
   * Same pipeline as typeOrNull, but computeTypesSnapshot produces the whole set of types for each
   * component list.
   */
  override fun types(): Flow<Set<DeviceType>> =
    transformComponents(::computeTypesSnapshot)
      .distinctUntilChanged()
      .flowOn(homeManager.zzg().coroutineContext ?: EmptyCoroutineContext)

  /**
   * Unlike types(), no flowOn is applied, so it runs in the collector's context.
   */
  override fun genericTypes(): Flow<Set<GenericDeviceType>> =
    transformComponents(::deduplicateByFactory).distinctUntilChanged()

  /**
   * Reads componentsFlow directly rather than through transformComponents, so it does not use the
   * shared resolver.
   */
  override fun genericTraits(): Flow<Set<GenericTrait>> =
    GenericTraitsFlow(componentsFlow).distinctUntilChanged()

  private fun matchesDeviceType(deviceType: DeviceType): Boolean {
    // Uses the construction-time componentsData, so a device type from a later component list may
    // not match.
    val matchingDeviceTypes = run {
      componentsData
        .flatMap { component ->
          ComponentDeviceTypes.createDeviceTypes(
            component,
            ComponentDeviceTypes.isLeadingComponent(component, componentsData),
            getResolver(),
            null,
          )
        }
        .toSet()
        .find {
          // A match needs both the same automation device id and the same factory. The same
          // factory on another component does not count.
          it.metadata.automationDeviceId == deviceType.metadata.automationDeviceId &&
            it.factory == deviceType.factory
        }
    }
    return matchingDeviceTypes != null
  }

  override fun automationPart(deviceType: DeviceType): AutomationPartPath? {
    // Returns null for a device type not built from this device's components.
    if (!matchesDeviceType(deviceType)) return null
    return AutomationPartPath(this, listOf(deviceType))
  }

  override fun candidates(): Flow<Set<NodeCandidate>> {
    // Both candidate queries pass this device to homeManager.zzq() and return its flow unchanged.
    return homeManager.zzq().observeCandidates(this)
  }

  override fun allCandidates(): Flow<Set<NodeCandidate>> {
    return homeManager.zzq().observeAllCandidates(this)
  }

  override suspend fun updateValue(key: String, value: String) {
    // All three value operations go to deviceValueStore, which was created with this device's id.
    deviceValueStore.updateValue(key, value)
  }

  override suspend fun deleteValue(key: String) {
    deviceValueStore.deleteValue(key)
  }

  override suspend fun getValue(key: String): String? {
    return deviceValueStore.getValue(key)
  }

  override fun traits(): Set<Trait> = traitProvider.traits()

  override suspend fun structure(): Structure? {
    // Returns null when the device has no structure id, and throws notFound when the id is set but
    // the lookup returns nothing.
    return this.structureId?.let {
      homeManager.structures().get(it)
        ?: throw HomeException.notFound("Object was fetched but not found : " + it.id)
    }
  }

  override suspend fun room(): Room? {
    // A room id without a structure id still gives null, and a missing room throws notFound like
    // structure().
    if (this.roomId == null || this.structureId == null) return null
    return this.roomId?.let {
      homeManager.rooms().get(it)
        ?: throw HomeException.notFound("Object was fetched but not found : " + it.id)
    }
  }

  override suspend fun setName(name: String): HomeDevice {
    // This instance keeps its old name, because name is a val. The call suspends until the chosen
    // device flow emits an item with the new name and returns that new object.
    device.update { it.name = name }
    // The branch choice depends only on includeRootDevices and hasRootDeviceType. Every other
    // combination reads homeManager.devices(includeRootDevices).
    return if (includeRootDevices && !hasRootDeviceType) {
      homeManager
        .zzm()
        .devices()
        .itemFlow(id)
        .first { it.name == name }
    } else {
      homeManager
        .devices(includeRootDevices)
        .itemFlow(id)
        .first { it.name == name }
    }
  }

  override fun <T : Trait> metadata(traitFactory: TraitFactory<T>): Trait.TraitMetadata? =
    traitProvider.metadata(traitFactory)

  override fun <T : Trait> has(trait: TraitFactory<T>): Boolean {
    val traitId = Id(trait.factory.traitId)
    // A trait declared only by a component counts here even if trait() returns null for it.
    return traitId in supportedTraits
  }

  override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? =
    traitProvider.trait(traitFactory)

  override fun <T : DeviceType> has(type: DeviceTypeFactory<T>): Boolean {
    val factoryId = type.factory.typeId
    // Also answers from supportedTypeIds, the same set that type() uses to pick an empty flow.
    return factoryId in supportedTypeIds
  }

  @Deprecated("This API is being removed shortly.")
  override fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity? {
    // Always throws invalidArgument, whatever trait is passed.
    val message = "getSourceConnectivity is not supported for HomeDevice"
    throw HomeException.invalidArgument(message)
  }

  override fun toString(): String {
    return "HomeDevice(" +
      "id=$id, " +
      "name=$name, " +
      "structureId=${structureId ?: "null"}, " +
      "roomId=${roomId ?: "null"}, " +
      "supportedTraits=$supportedTraits, " +
      "supportedTypes=$supportedTypeIds, " +
      "isMatterDevice=$isMatterDevice, " +
      "isSelfDevice=$isSelfDevice, " +
      "sourceConnectivity=$sourceConnectivity" +
      ")"
  }

  /**
   * Compares this device with another object for equality.
   *
   * A [HomeDevice] is considered equal if it has the same:
   * - [id]
   * - [name]
   * - [structureId]
   * - [roomId]
   * - [supportedTraits]
   * - [supportedTypeIds]
   * - [isMatterDevice]
   * - [isSelfDevice]
   * - [sourceConnectivity]
   * - [componentRelations]
   * - [groupMembershipId]
   *
   * @param other The object to compare with.
   * @return `true` if the objects are equal, `false` otherwise.
   */
  override fun equals(other: Any?): Boolean {
    // Only another HomeDeviceImpl can be equal. traitProvider, componentsData and homeManager are
    // not compared, so two devices with different trait values but the same listed fields are
    // equal.
    if (this === other) return true
    if (other !is HomeDeviceImpl) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (structureId != other.structureId) return false
    if (roomId != other.roomId) return false
    if (supportedTraits != other.supportedTraits) return false
    if (supportedTypeIds != other.supportedTypeIds) return false
    if (isMatterDevice != other.isMatterDevice) return false
    if (isSelfDevice != other.isSelfDevice) return false
    if (sourceConnectivity != other.sourceConnectivity) return false
    if (componentRelations != other.componentRelations) return false
    if (groupMembershipId != other.groupMembershipId) return false
    return true
  }

  /**
   * Returns the hash code for this device.
   *
   * The hash code is calculated from the same properties that [equals] compares.
   *
   * @return The hash code of the object.
   */
  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field, with null fields adding 0. If every
    // field after id hashed to 0, the result would be id.hashCode() times 31 to the tenth power,
    // wrapping on Int overflow.
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (structureId?.hashCode() ?: 0)
    result = 31 * result + (roomId?.hashCode() ?: 0)
    result = 31 * result + supportedTraits.hashCode()
    result = 31 * result + supportedTypeIds.hashCode()
    result = 31 * result + isMatterDevice.hashCode()
    result = 31 * result + (isSelfDevice?.hashCode() ?: 0)
    result = 31 * result + sourceConnectivity.hashCode()
    result = 31 * result + componentRelations.hashCode()
    result = 31 * result + (groupMembershipId?.hashCode() ?: 0)
    return result
  }

  /**
   * Attempts to decommission a device.
   *
   * If the device reports that consent is required, consent is requested and
   * [initiateDecommissioningWithConsent] is used instead. Any other ineligibility
   * results in a [HomeException].
   *
   * @return A set of [Id]s corresponding to the devices that were decommissioned.
   * @throws HomeException If the decommission operation fails.
   */
  override suspend fun decommissionDevice(): Set<Id> {
    // The Matter check comes before reading deviceDecommission, so non-Matter devices fail without
    // touching the trait.
    if (!isMatterDevice) {
      throw HomeException.invalidArgument(
          "Decommissioning is only supported for Matter devices.",
          null,
          HomeError(21, "Non-Matter devices are not eligible for decommissioning."),
      )
    }

    val decommissionTrait = deviceDecommission
        ?: throw HomeException.unavailable(
            "Decommissioning is not supported for this device.",
            null,
            HomeError(21, "The device did not have a valid DeviceDecommission trait."),
        )

    // This first attempt sends no consent token. Only the ConsentRequired branch below goes on to
    // request one.
    val decommissionResponse = decommissionTrait.decommissionDevice(this.id)

    return when (val result = mapDecommissionResponse(decommissionResponse)) {
      is DecommissionFailure -> {
        val eligibility = result.reason
        // Only Ineligible with ConsentRequired retries through the consent flow. Any other failure
        // reason ends in failedPrecondition.
        if (
          eligibility is DecommissionEligibility.Ineligible &&
            eligibility.reason == DecommissionIneligibleReason.ConsentRequired
        ) {
          this.initiateDecommissioningWithConsent()
        } else {
          throw HomeException.failedPrecondition(
            "Decommissioning failed because the device is not eligible for decommissioning.",
            null,
            HomeError(21, "Decommissioning failed due to: ${result.reason}"),
          )
        }
      }

      is DecommissionUnknown -> {
        // An unknown response is never retried.
        throw HomeException.unknown("Decommissioning failed for unknown reason.")
      }

      else -> (result as DecommissionSuccess).decommissionedDeviceIds
    }
  }

  /**
   * Checks whether the device can be decommissioned.
   *
   * Non-Matter devices and devices without the DeviceDecommission trait are reported as
   * [DecommissionEligibility.Ineligible].
   */
  override suspend fun checkDecommissionEligibility(): DecommissionEligibility {
    // Unlike decommissionDevice, eligibility problems are returned as Ineligible values instead of
    // thrown.
    if (!isMatterDevice) {
      return DecommissionEligibility.Ineligible(DecommissionIneligibleReason.NonMatterDevice)
    }

    val decommissionTrait = deviceDecommission
    if (decommissionTrait == null) {
      return DecommissionEligibility.Ineligible(
        DecommissionIneligibleReason.Other("Decommissioning is not supported for this device.")
      )
    }

    // A null eligibility response maps to the same Ineligible reason as a missing trait.
    return decommissionTrait.checkDecommissionEligibility(this.id)?.let {
      mapCheckEligibilityResponse(it)
    } ?: DecommissionEligibility.Ineligible(DecommissionIneligibleReason.Other("Decommissioning is not supported for this device."))
  }

  /**
   * Requests consent for decommissioning and then decommissions the device with the
   * returned consent.
   *
   * @return A set of [Id]s corresponding to the devices that were decommissioned.
   */
  @HomeExperimentalApi
  override suspend fun initiateDecommissioningWithConsent(): Set<Id> {
    if (!isMatterDevice) {
      throw HomeException.invalidArgument(
        "Decommissioning is only supported for Matter devices."
      )
    }
    // Consent is requested before the trait is read, so a device without DeviceDecommission still
    // triggers this request before unavailable is thrown.
    val consentToken = homeManager.zzh().requestDeviceDecommissioningConsent(this.id.id)

    val decommissionTrait = deviceDecommission
        ?: throw HomeException.unavailable(
            "DeviceDecommission trait not found on device."
        )

    val decommissionResponse = decommissionTrait.decommissionDevice(this.id, consentToken)

    // With a consent token there is no further retry. Any failure becomes failedPrecondition, and
    // any other result becomes unknown.
    return when (val result = mapDecommissionResponse(decommissionResponse)) {
        is DecommissionSuccess -> result.decommissionedDeviceIds
        is DecommissionFailure -> {
            throw HomeException.failedPrecondition(
                "Decommissioning failed: ${result.reason}"
            )
        }
        else -> {
            throw HomeException.unknown(
                "Unknown decommissioning result"
            )
        }
    }
  }

  companion object {
    const val ZERO_VALUE = 0

    /**
     * Type ids starting with this prefix are skipped by the multi-component logging in the first
     * init block. DEVICE_TYPE_ID and the root device type id both start with it.
     */
    private const val HOME_INTERNAL_TYPE_PREFIX = "home.internal.types."

    private const val DEVICE_TYPE_ID = "home.internal.types.Device"

    /**
     * These type ids are also skipped by that logging.
     */
    private val MATTER_TYPE_IDS =
      listOf(
        "home.matter.0000.types.0011",
        "home.matter.0000.types.0012",
        "home.matter.0000.types.0014",
        "home.matter.0000.types.050d",
      )
    /**
     * Compared with component type ids in the second init block.
     */
    private const val MATTER_LEAF_NODE_TYPE_ID = "home.matter.0000.types.0016"
    /**
     * Sets hasRootDeviceType and, with DEVICE_TYPE_ID, decides isRootOnlyDevice.
     */
    private const val HOME_INTERNAL_ROOT_DEVICE_TYPE_ID = "home.internal.types.RootDevice"

    /**
     * Each device type built from a component is paired with that component's tag set and grouped
     * by factory. If components c1 {t1} and c2 {t2} both yield factory F, F maps to [{t1}, {t2}].
     * A component that yields F twice contributes its tag set twice.
     */
    private fun groupTagsByFactory(homeDeviceImpl: HomeDeviceImpl) =
      homeDeviceImpl.componentsData.map { component ->
          ComponentDeviceTypes.createDeviceTypes(
            component,
            ComponentDeviceTypes.isLeadingComponent(component, homeDeviceImpl.componentsData),
            homeDeviceImpl.getResolver(),
            null,
          )
          .map { it.factory to component.schema.tags }
      }
        .flatten()
        .groupBy({ it.first }, { it.second })
  }
}
