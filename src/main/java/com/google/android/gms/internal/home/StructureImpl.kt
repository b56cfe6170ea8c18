/*
 * Represents one structure from fixed snapshots of its supported trait ids and per-trait source
 * connectivity, plus addedTraits, a function that is re-run on every has() or trait() call.
 * trait() answers from addedTraits first. Otherwise it follows this structure's entry in
 * homeManager.structures() and, for each emitted structure, builds a fresh ObjectTraitProvider
 * from that emission's object data and connectivity. Rooms, devices, automation suggestions and
 * candidates are all delegated to homeManager, with this structure passed along.
 */
package com.google.android.gms.internal.home

import com.google.home.HasConnectivityState
import com.google.home.HomeDevice
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Room
import com.google.home.SourceConnectivity
import com.google.home.Structure
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.asHomeObjectsFlow
import com.google.home.automation.AutomationSuggestion
import com.google.home.automation.HasAutomations
import com.google.home.automation.NodeCandidate
import com.google.home.automation.SuggestionParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class StructureImpl(
    override val name: String,
    override val id: Id,
    val homeManager: zzabl,
    /** A snapshot of the traits supported by this `Structure` at object creation. */
    private val supportedTraits: List<Id>,
    val objectData: zzbpj,
    /** A snapshot of the source connectivity. */
    private val sourceConnectivityMap: Map<Id, SourceConnectivity>,
    /** Traits of the structure read from other objects, beside those of its own object. */
    private val addedTraits: () -> List<Trait> = { emptyList() },
) : Structure, HasAutomations by zzlj(homeManager.zzp(), id) {

    /** [structure] with the traits [getTraits] gives, as [structureTraits] reads them. */
    constructor(
        structure: Structure,
        @Suppress("UNUSED_PARAMETER") structureTraits: HomeStructureTraits,
        getTraits: () -> List<Trait>,
    ) : this(
        structure.name,
        structure.id,
        (structure as StructureImpl).homeManager,
        structure.supportedTraits,
        structure.objectData,
        structure.sourceConnectivityMap,
        getTraits,
    )

    /** Connectivity combined over all sources of this structure. */
    val combinedSourceConnectivity: SourceConnectivity by lazy {
        // Derived once, on first read, from the connectivity snapshot given at construction.
        HasConnectivityState.computeSourceConnectivity(sourceConnectivityMap.values.toList())
    }

    // True when the id is in the construction snapshot, or when any trait currently returned by
    // addedTraits has the same id string.
    override fun <T : Trait> has(trait: TraitFactory<T>): Boolean =
        trait.factory.traitId.let { strTraitId ->
            Id(strTraitId) in supportedTraits || addedTraits().any { it.factory.factory.traitId == strTraitId }
        }

    override fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity? =
        trait.factory.traitId.let { sourceConnectivityMap[Id(it)] }

    // Same lookup as getSourceConnectivity, but keyed by a raw trait id string; null when the
    // snapshot has no entry for it.
    fun sourceConnectivityForTrait(traitId: String): SourceConnectivity? =
        sourceConnectivityMap[Id(traitId)]

    override fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T> {
        val strTraitId = trait.factory.traitId
        // A matching added trait wins and is returned as a one-value flow that never updates.
        @Suppress("UNCHECKED_CAST")
        addedTraits().firstOrNull { it.factory.factory.traitId == strTraitId }?.let { return flowOf(it as T) }
        // has() also accepts added traits, but those have already returned above, so this branch
        // serves only the snapshot's ids.
        return if (has(trait)) {
            val structureFlow = homeManager
                .structures()
                .itemFlow(id)
            // Each emission gets its own provider, with metadata built from that emission's
            // connectivity map and the requested factory as its only device-type trait. An
            // emission that is not a StructureImpl ends the flow with an IllegalStateException.
            flow {
                structureFlow.collect { struct ->
                    emit(
                        (struct as? StructureImpl)?.let { ObjectTraitProvider(it.objectData, it.sourceConnectivityMap.mapValues { (_, c) -> Trait.TraitMetadata(c) }, homeManager.zzf() as StateFlow<InteractionClient?>, setOf(trait)).trait(trait) }
                            ?: error("The trait $strTraitId was in this object's trait set when it was fetched, but GraphClient couldn't provide it's most recent value.")
                    )
                }
            }
        } else {
            // An unsupported trait gives a flow that completes without emitting.
            emptyFlow()
        }
    }

    override fun rooms(): HomeObjectsFlow<Room> = (ContextFlow(homeManager.rooms(), this) as Flow<Set<Room>>).asHomeObjectsFlow()

    override fun devices(useCache: Boolean): HomeObjectsFlow<HomeDevice> =
        (StructureDevicesFlow(homeManager.devices(useCache), this) as Flow<Set<HomeDevice>>).asHomeObjectsFlow()

    override suspend fun suggestions(): Set<AutomationSuggestion> =
        homeManager.zzs().zza(
            this,
            "",
            SuggestionParams()
        )

    override suspend fun likeSuggestion(suggestionId: String): Boolean =
        homeManager.zzs().zzb(this, suggestionId)

    override suspend fun dislikeSuggestion(suggestionId: String): Boolean =
        homeManager.zzs().zzc(this, suggestionId)

    override suspend fun clearSuggestionFeedback(suggestionId: String): Boolean =
        homeManager.zzs().zzd(
            this,
            suggestionId
        )

    // Equality and hashCode use only name, id and objectData, so two instances with different
    // connectivity snapshots or added traits compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StructureImpl) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (objectData != other.objectData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + objectData.hashCode()
        return result
    }

    override fun toString(): String = "Structure(name=$name, id=$id)"

    override fun allCandidates(): Flow<Set<NodeCandidate>> =
        homeManager.zzq().observeAllCandidates(this)

    override fun candidates(): Flow<Set<NodeCandidate>> =
        homeManager.zzq().observeCandidates(this)
}
