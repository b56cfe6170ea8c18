/*
 * Defines DeviceGroup, an entity that groups devices and hands most of its work to the trait
 * provider and parts provider it is built with. Trait lookups go to the trait provider, while
 * part, parts and connectivity queries go to the parts provider. The structure id comes from the
 * Group trait. Candidate lookups need the HomeManager stored at creation. The devices extension
 * filters the manager's device flow down to devices whose GroupMembership trait lists this group's
 * id, so it also needs a manager, either stored or passed in. Equality and hashing use the id, the
 * parts provider and, when available, the trait provider's object data.
 */
package com.google.home

import com.google.android.gms.internal.home.zzabl
import com.google.android.gms.internal.home.ObjectTraitProvider
import com.google.android.gms.internal.home.zzbpj
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.HasCandidates
import com.google.home.automation.NodeCandidate
import com.google.home.google.Group
import com.google.home.google.GroupMembership
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Represents an entity capable of logically grouping other devices together.
 */
@HomeExperimentalApi
public class DeviceGroup
/**
 * Only Factory.create calls this constructor, and it always passes a manager; the null default
 * leaves candidates() failing and devices() needing an explicit manager.
 */
private constructor(
  public override val id: Id,
  private val traitProvider: TraitProvider,
  internal val homeManager: HomeManager? = null,
  private val partsProvider: PartsProvider = EmptyPartsProvider,
) :
  HomeEntityType,
  HasCandidates,
  TraitProvider by traitProvider,
  PartsProvider by partsProvider {

  // The factory declares Group as the only trait and turns on parts support; create wraps
  // data.zza() as the group's id.
  internal object Factory :
    InternalEntityTypeFactory<DeviceGroup> {

    override val isUtilityType: Boolean = false
    override val typeId: Id = Id(TYPE_ID)
    override val traits: List<TraitFactory<*>> =
      listOf(
        com.google.home.google.Group,
      )

    override val supportsParts: Boolean = true
    override fun create(
      data: zzbpj,
      provider: TraitProvider,
      partsProvider: PartsProvider,
      homeManager: HomeManager,
    ): DeviceGroup {
      return DeviceGroup(
        id = Id(data.zza()),
        traitProvider = provider,
        partsProvider = partsProvider,
        homeManager = homeManager,
      )
    }
  }

  // The companion is the public factory handle, and the factory property below returns it for
  // every instance.
  public companion object : EntityTypeFactory<DeviceGroup>(Factory) {
    public const val TYPE_ID: String = "home.internal.types.DeviceGroup"
  }

  override val factory: EntityTypeFactory<out HomeEntityType>
    get() = Companion

  public override fun traits(): Set<Trait> {
    return traitProvider.traits()
  }

  public override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? {
    return traitProvider.trait(traitFactory)
  }

  public override fun <T : Trait> metadata(traitFactory: TraitFactory<T>): Trait.TraitMetadata? {
    return traitProvider.metadata(traitFactory)
  }

  // Connectivity comes from the parts provider, not from any trait.
  override val sourceConnectivity: SourceConnectivity
    get() = partsProvider.sourceConnectivity

  /** The structure this group belongs to, taken from its [Group] trait; null when blank or missing. */
  override val structureId: Id?
    get() = trait(Group)?.structureObjectId?.takeUnless { it.isBlank() }?.let { Id(it) }

  public override fun <T : DeviceType> part(
    type: DeviceTypeFactory<T>,
    vararg tags: Tag
  ): Flow<T> {
    return partsProvider.part(type, *tags)
  }

  public override fun <T : DeviceType> partOrNull(
    type: DeviceTypeFactory<T>,
    vararg tags: Tag
  ): Flow<T?> {
    return partsProvider.partOrNull(type, *tags)
  }

  public override fun parts(): Flow<Set<DeviceType>> {
    return partsProvider.parts()
  }

  // This has the same result as candidates(), so it inherits the same requirement for a manager.
  override fun allCandidates(): Flow<Set<NodeCandidate>> = candidates()

  override fun candidates(): Flow<Set<NodeCandidate>> {
    // error() throws IllegalStateException if the stored manager is null or is not a zzabl, so
    // this only works for groups created with such a manager.
    val backend = homeManager as? zzabl ?: error(
      "Resolving group candidates requires the SDK HomeManager that hydrated this group"
    )
    return backend.zzq().observeCandidates(this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceGroup) return false
    if (id != other.id) return false
    if (partsProvider != other.partsProvider) return false

    // When both trait providers expose objectData, that data is compared, so separate provider
    // instances holding equal data still count as equal groups; otherwise the providers themselves
    // are compared.
    val thisObjectData = (traitProvider as? ObjectTraitProvider)?.objectData
    val otherObjectData = (other.traitProvider as? ObjectTraitProvider)?.objectData
    return if (thisObjectData != null && otherObjectData != null) {
      thisObjectData == otherObjectData
    } else {
      traitProvider == other.traitProvider
    }
  }

  override fun hashCode(): Int {
    // The objectData hash is used when present, matching what equals compares; for example, with
    // id hash 7, data hash 3 and parts hash 5, the result is (31*7+3)*31+5 = 6825.
    val thisObjectData = (traitProvider as? ObjectTraitProvider)?.objectData
    var result = id.hashCode()
    result = 31 * result + (thisObjectData?.hashCode() ?: traitProvider.hashCode())
    result = 31 * result + partsProvider.hashCode()
    return result
  }

  override fun toString(): String {
    return "DeviceGroup(id=$id)"
  }
}

/**
 * Flow of devices that belong to this [DeviceGroup], resolved from the
 * [com.google.home.google.GroupMembership] trait of each device.
 */
@HomeExperimentalApi
public fun DeviceGroup.devices(
  enableMultipartDevices: Boolean = false,
  homeManager: HomeManager =
    this.homeManager
      ?: throw IllegalArgumentException(
        "HomeManager is required to resolve group devices when not provided during hydration"
      ),
): HomeObjectsFlow<HomeDevice> =
  homeManager
    .devices(enableMultipartDevices)
    .map { devices ->
      devices
        .filterTo(mutableSetOf()) { device ->
          // Keep devices whose group membership lists this group's id.
          (device as? TraitProvider)
            ?.trait(GroupMembership)
            ?.groupObjectIdsList
            .orEmpty()
            .contains(id.toString())
        }
    }
    .asHomeObjectsFlow()
