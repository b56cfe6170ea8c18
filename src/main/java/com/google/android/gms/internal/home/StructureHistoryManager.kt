/*
 * Exposes a structure's HomeHistory trait through the HistoryManager interface: it lists filter
 * schemas, loads pages of history items and deletes history. historyFlow follows the structure by
 * id and switches to its HomeHistory trait stream. Each public call takes that flow's first value
 * within the default timeout. Raw trait items are turned into structure, room or device history
 * items whose events are built only on demand from factories in the registry. getHistory joins the
 * filters and loads the first page. Each successful page carries its filter, next token and a
 * loader callback for later pages.
 */
package com.google.android.gms.internal.home

import com.google.home.CameraEventTypeFilter
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.FilterSchema
import com.google.home.HistoryFilter
import com.google.home.HistoryItem
import com.google.home.HistoryItemsPage
import com.google.home.HistoryManager
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Trait
import com.google.home.automation.UnknownEvent
import com.google.home.automation.UnknownTrait
import com.google.home.google.HomeHistory
import com.google.home.google.HomeHistoryTrait
import com.google.nest.platform.mesh.interaction.MeshEvent
import com.google.nest.platform.mesh.interaction.zzi
import com.google.nest.platform.mesh.interaction.zzj

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull

class StructureHistoryManager(
    private val homeManager: zzabl,
    private val structureId: Id,
    private val pageSize: Int
) : HistoryManager {

    /**
     * transformLatest cancels collection of an earlier structure's trait when a new structure
     * value arrives, and a null structure emits null so callers see the trait as missing.
     */
    internal val historyFlow: Flow<HomeHistory?> = homeManager.structures().itemFlow(structureId)
        .transformLatest { structure ->
            if (structure == null) {
                emit(null)
            } else {
                emitAll(structure.trait(HomeHistory))
            }
        }

    /**
     * Each keyed entry becomes one searchable filter chosen by its key, and any unrecognised key
     * becomes an attribute filter carrying that key. Entries without a key are logged and dropped.
     */
    private fun buildFilters(
        metadata: HomeHistoryTrait.FilterSchema,
        eventFactory: EventFactory<out Event>
    ) = metadata.filterEntriesList.mapNotNull { entry ->
        val key = entry.key
        if (key == null) {
            HomeSdkLoggerHolder.zza().zze().zza("No key found for filter entry %s", entry)
            return@mapNotNull null
        }
        when (key) {
            "trait.typeId" ->
                SearchableTraitImpl(
                    entry.valuesList.mapNotNull {
                        // Trait ids with no registered trait are dropped silently, unlike
                        // unmatched event ids below, which are logged.
                        homeManager.zzg().factoryRegistryProvider().getTraitOrNull(it)
                    }
                )

            "event.typeId" ->
                SearchableEventImpl(
                    entry.valuesList.mapNotNull { eventId ->
                        val factory =
                            homeManager.zzg().factoryRegistryProvider().getEventOrNull(eventId)
                        if (factory == null) {
                            HomeSdkLoggerHolder.zza().zze().zza(
                                "No event factory found for eventId %s in filter entry %s",
                                eventId,
                                entry
                            )
                            return@mapNotNull null
                        }
                        factory
                    }
                )

            "cameraEventType" ->
                SearchableCameraEventTypeImpl(
                    entry.valuesList.mapNotNull { CameraEventTypeFilter.fromString(it) }
                )

            "entity.objectId" ->
                SearchableIdImpl(entry.valuesList.map { Id(it) })

            else ->
                SearchableAttributeImpl(entry.valuesList, key)
        }
    }

    /**
     * Returns null when the value is null, has no id from zza(), or the id has no registered
     * trait. Otherwise it builds the trait from a one-entry map keyed by its own id.
     */
    private fun createTrait(traitValue: zzbpm?): Trait? = traitValue?.zza()?.let { traitId ->
        homeManager.zzg().factoryRegistryProvider().getTraitOrNull(traitId)?.let { traitFactory ->
            TraitBuilder.build(
                traitFactory.factory,
                zzbpj(traitId, mapOf(traitId to traitValue), false),
                Trait.TraitMetadata(),
                homeManager.zzf() as StateFlow<InteractionClient?>
            )
        }
    }

    /**
     * Yields null, and so drops the item, when the id, timestamp or entity object id is missing; a
     * missing name or object type list only falls back to empty.
     */
    private fun toHistoryItem(item: HomeHistoryTrait.HistoryItem, homeManager: zzabl): HistoryItem? {
        val objectTypes = item.entity?.objectTypesList?.toSet() ?: setOf()
        val itemId = item.id?.let { Id(it) } ?: return null
        val timestamp = item.timestamp ?: return null
        val objectId = item.entity?.objectId?.let { Id(it) } ?: return null
        val objectName = item.entity?.name ?: ""
        val event = item.event

        // Check for StateChange
        val traitStateChange = item.traitStateChange
        // An event counts only if its zza() id is non-empty, and a state change only if its
        // current state's zza() is non-empty.
        val hasEvent = event != null && event.zza().isNotEmpty()
        val hasStateChange = traitStateChange?.state?.zza()?.isNotEmpty() == true

        if (!hasEvent && !hasStateChange) {
            // Neither an event nor a state change payload: skip the item.
            return null
        }

        // A state change wins over an event when both are present, so the item is typed as
        // StateChange.
        val eventTypeId = if (hasStateChange) {
            "home.type.event.StateChange"
        } else {
            event?.zza() ?: ""
        }
        val eventId = Id(eventTypeId)
        // The event is built lazily, only when the item's event is requested.
        val eventFactory = {
            if (hasStateChange) {
                val state = traitStateChange?.state
                val previousState = traitStateChange?.previousState
                val traitTypeId = state?.zza() ?: "unknown"
                // A current state with no matching trait factory still yields an UnknownTrait,
                // while a missing previous state stays null.
                val currentTrait = createTrait(state) ?: UnknownTrait(traitTypeId)
                val previousTrait = createTrait(previousState)

                StateChangeEventImpl<Trait>(timestamp, Id(traitTypeId), currentTrait, previousTrait)
            } else {
                if (event == null) {
                    UnknownEvent()
                } else {
                    val factory = this.homeManager.zzg().factoryRegistryProvider().getEventOrNull(
                        event.zza()
                    )
                    if (factory == null) {
                        UnknownEvent()
                    } else if (factory.factory.eventId != event.zza()) {
                        HomeSdkLoggerHolder.zza().zze().zza(
                            "Event factory %s does not match event payload id %s",
                            factory.factory.eventId,
                            event.zza()
                        )
                        UnknownEvent()
                    } else {
                        TraitBuilder.createEvent(
                            factory.factory,
                            MeshEvent(zzj(timestamp.toEpochMilli(), event, zzi.UNRECOGNIZED, 0uL))
                        ) ?: UnknownEvent()
                    }
                }
            }
        }

        // Checks run in order, so an entity tagged both Structure and Device becomes a structure
        // item. Entities matching none of the three types return null.
        return when {
            objectTypes.contains("home.internal.types.Structure") -> {
                zzaea(
                    itemId,
                    timestamp,
                    objectId,
                    objectName,
                    eventId,
                    eventFactory
                )
            }

            objectTypes.contains("home.internal.types.Room") -> {
                // Missing structure metadata falls back to empty values instead of dropping the
                // item.
                val structureId = Id(item.metadata?.structure?.objectId ?: "")
                val structureName = item.metadata?.structure?.name ?: ""
                zzacw(
                    itemId,
                    timestamp,
                    objectId,
                    objectName,
                    eventId,
                    structureId,
                    structureName,
                    eventFactory
                )
            }

            objectTypes.contains("home.internal.types.Device") -> {
                val structureId = Id(item.metadata?.structure?.objectId ?: "")
                val structureName = item.metadata?.structure?.name ?: ""
                val roomId = Id(item.metadata?.room?.objectId ?: "")
                val roomName = item.metadata?.room?.name ?: ""
                DeviceHistoryItemImpl(
                    itemId,
                    timestamp,
                    objectId,
                    objectName,
                    eventId,
                    structureId,
                    structureName,
                    roomId,
                    roomName,
                    objectTypes,
                    eventFactory,
                    homeManager
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Returns null if the flow emits nothing before the default timeout, completes without a
     * value, or its first value is null.
     */
    private suspend fun fetchHomeHistory(): HomeHistory? {
        return withTimeoutOrNull(
            DefaultTimeouts.getDefaultTimeout()
        ) {
            historyFlow.firstOrNull()
        }
    }

    override suspend fun getAvailableFilters(): List<FilterSchema> {
        // A missing history trait gives an empty list rather than an error.
        val homeHistory = fetchHomeHistory() ?: return emptyList()
        return homeHistory.getFilters().map { filterSchema ->
            val eventId = filterSchema.eventTypeId ?: ""
            // Unknown event ids still produce a schema, backed by an UnknownEventFactory, after
            // logging.
            val eventFactory = homeManager.zzg().factoryRegistryProvider().getEventOrNull(eventId)
                ?: run {
                    HomeSdkLoggerHolder.zza().zze().zza("No event factory found for eventId %s", eventId)
                    UnknownEvent.UnknownEventFactory(eventId)
                }
            FilterSchema(
                eventId,
                eventFactory,
                buildFilters(filterSchema, eventFactory)
            )
        }
    }

    override suspend fun getHistory(filters: Array<HistoryFilter>): HistoryItemsPage {
        // For example, two filters rendering as "a" and "b" become "a AND b", and an empty array
        // becomes an empty string.
        val structureFilter = filters.joinToString(" AND ") { it.toFilterString() }
        HomeSdkLoggerHolder.zza().zzd().zza("HomeHistory: getHistory filter: %s, page size: %d", structureFilter, pageSize)

        // The first page is requested with no page token.
        return loadHistoryPage(structureFilter, null)
    }

    suspend fun loadHistoryPage(structureFilter: String, pageToken: String?): HistoryItemsPage {
        // A missing trait is reported as an error page instead of being thrown, unlike
        // deleteHistory.
        val homeHistory = fetchHomeHistory() ?: return HistoryItemsErrorResult(
            HomeException.Companion.HistoryApiErrors.homeHistoryTraitMissing()
        )

        val response = try {
            homeHistory.getHistory(
                structureFilter,
                pageSize,
                pageToken?.let {
                    // The string token is turned into bytes by zzbpn.zza and wrapped over the
                    // whole array by zzbql.zzm.
                    val tokenBytes = zzbpn.zza(it)
                    zzbql.zzm(tokenBytes, 0, tokenBytes.size)
                }
            )
        } catch (e: HomeException) {
            // Code 3 is an invalid argument, here the filter
            if (e.error.code == 3) {
                // The error message includes the rejected filter text.
                return HistoryItemsErrorResult(
                    HomeException.Companion.HistoryApiErrors.invalidFilter("$structureFilter is invalid", e)
                )
            }
            // Any other HomeException is returned unchanged inside the error page.
            return HistoryItemsErrorResult(e)
        }

        // Items that fail conversion are dropped, so a page can hold fewer items than the response
        // returned.
        val homeItems = response.historyItemsList.mapNotNull { item ->
            toHistoryItem(item, homeManager)
        }

        // The first argument is false only when a next-page token exists and its zzl() returns
        // false. A missing token yields true.
        return HistoryItemsPageSuccess(
            response.nextPageToken?.zzl() != false,
            (response.nextPageToken)?.let {
                // The outgoing token is made into a string with zzbpn.zzb, the string form that
                // loadHistoryPage later passes to zzbpn.zza.
                zzbpn.zzb(it.zzo())
            } ?: "",
            structureFilter,
            homeItems,
            { filter, token -> loadStringPage(filter, token) }
        )
    }

    /**
     * Deletes entries from the history.
     *
     * Either [deviceId] or [eventTypeIds] must be set, but not both.
     *
     * @param deviceId The ID of the device whose history should be deleted. Optional.
     * @param eventTypeIds The list of event type IDs to delete history for. Optional.
     * @throws HomeException if the history trait is missing or the deletion fails.
     */
    @Throws(HomeException::class)
    suspend fun deleteHistory(
        deviceId: Id? = null,
        eventTypeIds: List<String> = emptyList(),
    ) {
        // Unlike the page loaders, a missing trait here is thrown.
        val homeHistory = fetchHomeHistory()
            ?: throw HomeException.Companion.HistoryApiErrors.homeHistoryTraitMissing()

        // Exactly one selector is allowed. Passing both a deviceId and event ids makes both sides
        // true, and passing neither makes both false, so either case throws.
        if ((deviceId != null) == eventTypeIds.isNotEmpty()) {
            throw HomeException.Companion.HistoryApiErrors.deleteHistoryFailed(
                "Either deviceId or eventTypeIds must be set, but not both."
            )
        }
        try {
            // No structure ids are passed alongside whichever of deviceId or eventTypeIds is set.
            val structureIds = emptyList<String>()
            homeHistory.deleteHistory(structureIds, deviceId?.id, eventTypeIds)
        } catch (e: HomeException) {
            // The rethrown failure names the device or event types that were targeted and keeps
            // the original exception as its cause.
            val target = if (deviceId != null) "device $deviceId" else "event types $eventTypeIds"
            throw HomeException.Companion.HistoryApiErrors.deleteHistoryFailed(
                "History deletion failed for $target",
                e
            )
        }
    }
}
