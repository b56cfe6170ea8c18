package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Structure
import com.google.home.automation.UnknownDeviceType
import com.google.home.google.UserApplicationSettings
import com.google.home.google.UserMetadata
import com.google.home.google.UserMetadataTrait
import com.google.home.toConsentStatus
import com.google.home.toFeatureConsentType
import com.google.home.DeviceTypeFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/** Observes consent data and the signed-in user metadata of structures. */
internal class ConsentRepository(val homeManager: HomeManagerImpl) {
  /**
   * Shared with replay of 1, so late collectors get the latest application trait id.
   * transformLatest cancels a running emitAll when a new state arrives.
   */
  private val consentFlow =
    homeManager.consentState
      .transformLatest { state ->
        // Nothing changed, don't emit anything.
        if (state.rejectedTraits == setOf(Trait.EVENTS) && state.addedTraits.isEmpty()) {
          // A state that only rejects EVENTS and adds nothing emits nothing, so collectors keep
          // the replayed value.
          return@transformLatest
        }

        val newState = state.objectSnapshots
        // App trait has changed or was removed
        if (Trait.APPLICATION in state.addedTraits) {
          // Forwards snapshots containing the application trait until the next state replaces this
          // collection.
          emitAll(
            newState
              .onStart {
                // With no application trait in the snapshot yet, one empty CoreObjectData is
                // emitted first so collectors do not wait on the filter.
                val firstTraitId = state.snapshot.findTrait(Trait.APPLICATION).firstOrNull()
                if (firstTraitId == null) {
                  emit(CoreObjectData(null))
                }
              }
              .filter { newState ->
                newState.containsObject(state.snapshot.findTrait(Trait.APPLICATION).firstOrNull())
              },
          )
        } else if (Trait.APPLICATION in state.removedTraits) {
          // Removal emits null, which observeConsentForId passes on and both loaders skip.
          emit(null)
        } else {
          // Otherwise, just emit the current value.
          emit(state.snapshot.findTrait(Trait.APPLICATION).firstOrNull())
        }
      }
      .shareIn(homeManager.config.scope, SharingStarted.Lazily, replay = 1)

  /**
   * Holds the last successfully fetched metadata per structure id; every failure path in
   * fetchUserMetadata falls back to it.
   */
  private val metadataCache =
    ConcurrentMapAdapter<Id, UserMetadataTrait.UserMetadataValues>()

  init {
    consentFlow
      .map { traitId -> traitId?.let { loadConsentedTypes(it, homeManager) } }
      .shareIn(homeManager.config.scope, SharingStarted.Lazily, replay = 1)
    consentFlow
      .map { traitId -> traitId?.let { loadFeatureStatuses(it, homeManager) } }
      .shareIn(homeManager.config.scope, SharingStarted.Lazily, replay = 1)
  }

  /**
   * distinctUntilChanged keeps an unchanged trait id from triggering another load downstream.
   */
  private fun observeConsentForId(id: Id): Flow<TraitId?> =
    consentFlow.map { data -> data?.takeIf { it.containsObject(id) } }.distinctUntilChanged()

  /**
   * Loads consented device types from the granted permissions.
   *
   * @return A ConsentedDeviceTypesData object containing the structure ID and a set of consented
   *   DeviceType objects, or null if no consent data is available.
   */
  fun loadConsentedTypes(
    traitId: TraitId,
    homeManager: HomeManagerImpl,
  ): ConsentedDeviceTypesData? {
    val grantedPermissions = traitId.toGrantedPermissions(homeManager) ?: return null

    val structureObjectId = grantedPermissions.structureObjectId
    // A missing structure id gives no consent data at all, not a partial result.
    if (structureObjectId == null) {
      HomeLogger.getLogger().warn().log("Structure object id is empty")
      return null
    }

    val allDeviceTypeFactories =
      grantedPermissions.applicationGrantsList
        .map { grant ->
          val deviceTypeId: UInt? = grant.deviceType?.uddmTypeId
          // A grant without a type id still counts, as an unknown type rather than being dropped.
          if (deviceTypeId == null) {
            HomeLogger.getLogger().warn().log("Device type id is null")
            UnknownDeviceType.UnknownDeviceTypeFactory("Unknown device type")
          } else {
            val deviceTypeName = buildDeviceTypeName(deviceTypeId.toInt())
            val factory = homeManager.config.factoryRegistry.getTypeOrNull(deviceTypeName)
            // Unregistered types are kept as UnknownDeviceType under their built name, so the set
            // still reflects every grant.
            factory
              ?: run {
                HomeLogger.getLogger().warn().log("DeviceType was not loaded: '%s'", deviceTypeName)
                UnknownDeviceType.UnknownDeviceTypeFactory(deviceTypeName)
              }
          }
        }
        .distinct()
        .toSet()

    HomeLogger.getLogger()
      .info()
      .log(
        "Consented device types for structure %s: %s",
        grantedPermissions.structureObjectId,
        allDeviceTypeFactories,
      )

    return ConsentedDeviceTypesData(
      structureObjectId = Id(structureObjectId),
      consentedTypes = allDeviceTypeFactories,
    )
  }

  /**
   * Builds a string representation of the device type name from the given device type ID. The
   * device type ID is a 32-bit integer where the upper 16 bits represent the vendor ID, and the
   * lower 16 bits represent the device type.
   *
   * @param deviceTypeId The 32-bit device type ID.
   * @return A string representation of the device type name.
   */
  private fun buildDeviceTypeName(deviceTypeId: Int): String {
    // ushr fills with zeros, so the vendor part stays within 16 bits even for negative ids.
    // Example: 0x0001000A gives "home.matter.0001.types.000a".
    val vendorId = (deviceTypeId ushr 16).toUShort()
    // Keeps only the low 16 bits.
    val deviceType = deviceTypeId.toUShort()
    // Pads to four lowercase hex digits, e.g. 0xA becomes "000a".
    val vendorIdHex = vendorId.toString(16).padStart(4, '0')
    val deviceTypeHex = deviceType.toString(16).padStart(4, '0')
    return "home.matter.$vendorIdHex.types.$deviceTypeHex"
  }

  fun loadFeatureStatuses(
    traitId: TraitId,
    homeManager: HomeManagerImpl,
  ): FeatureConsentData? {
    val grantedPermissions = traitId.toGrantedPermissions(homeManager) ?: return null

    // Unlike loadConsentedTypes, this returns null without logging.
    val structureObjectId = grantedPermissions.structureObjectId ?: return null

    val statuses =
      grantedPermissions.featureStatusesList.associate {
        it.feature.toProto().toFeatureConsentType() to it.status.toProto().toConsentStatus()
      }

    return FeatureConsentData(
      structureObjectId = Id(structureObjectId),
      statuses = statuses,
    )
  }

  /**
   * Observes the consent status of a given structure. It provides a flow of Sets containing device
   * type IDs which the user has consented to share.
   *
   * @param structure The structure for which to observe the consent status.
   * @return Flow of Set containing device type IDs to which user has consented to share.
   */
  fun observeConsentedTypes(structure: Structure): Flow<Set<DeviceTypeFactory<*>>?> =
    structure
      .let { observeConsentForId(it.id) }
      .map { traitId -> traitId?.let { loadConsentedTypes(it, homeManager) } }
      .map { it?.consentedTypes }
      .distinctUntilChanged()

  fun observeFeatureStatuses(structure: Structure): Flow<FeatureConsentData?> =
    structure
      .let { observeConsentForId(it.id) }
      .map { traitId -> traitId?.let { loadFeatureStatuses(it, homeManager) } }
      .distinctUntilChanged()

  /** Fetches the metadata for the given structure. */
  suspend fun fetchUserMetadata(
    structure: Structure
  ): UserMetadataTrait.UserMetadataValues? {
    try {
      val traitId =
        observeConsentForId(structure.id).firstOrNull() ?: run {
          HomeLogger.getLogger().warn().log("Failed to find AppInfo object for structure %s", structure.id)
          return metadataCache[structure.id]
        }

      val userMetadataTrait =
        traitId.toUserMetadata(homeManager) ?: run {
          val cachedMetadata =
            metadataCache[structure.id]
              ?: throw HomeException.notFound(
                "UserMetadataTrait not found for structure ${structure.id}"
              )
          HomeLogger.getLogger()
            .warn()
            .log("Failed to create UserMetadataTrait for structure %s", structure.id)
          return cachedMetadata
        }

      // A null connectivity also counts as not online, so the cache is used without attempting a
      // fetch.
      if (userMetadataTrait.metadata.sourceConnectivity?.connectivityState != ConnectivityState.ONLINE) {
        HomeLogger.getLogger().warn().log("UserMetadataTrait is not online for structure %s", structure.id)
        return metadataCache[structure.id]
      }

      val metadata = userMetadataTrait.fetchSignedInUserMetadata()

      // If succesfully fetched the metadata, store it in the cache and return it.
      if (metadata != null) {
        metadataCache[structure.id] = metadata
      }
      return metadata ?: metadataCache[structure.id]
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      HomeLogger.getLogger()
        .warn()
        .log("Failed to fetch signed-in user metadata for structure %s: %s", structure.id, e.message)
      // Returns the cached metadata.
      return metadataCache[structure.id]
    }
  }

  fun observeWithFallback(
    structure: Structure,
  ): Flow<UserMetadataTrait.UserMetadataValues?> {
    // On an upstream error this emits one value read from the structure's own trait, then
    // completes.
    return structure
      .let { observeConsentForId(it.id) }
      .map { traitId ->
        traitId?.toUserMetadata(homeManager)?.signedInUserMetadata
      }
      .catch { e ->
        HomeLogger.getLogger()
          .warn()
          .log("Failed subscribing to UserMetadataTrait. %s", e.message)
        emit(structure.trait(UserMetadata).firstOrNull()?.signedInUserMetadata)
      }
  }

  /** The user's application settings in [structure]; null while the structure has none. */
  fun observeUserApplicationSettings(structure: Structure): Flow<UserApplicationSettings?> =
    observeConsentForId(structure.id)
      .map { traitId -> traitId?.let { ObjectDataConverter.toUserApplicationSettings(it, homeManager) } }
      .catch { UserSettingsErrorHandler(structure)(this, it) }
}
