package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Structure
import com.google.home.Trait
import com.google.home.google.RelatedStructure
import com.google.home.google.UserPresenceSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class HomeStructureTraits(private val homeManager: HomeManagerImpl) {
    /**
     * Latest trait list for all structures, recomputed from the manager state. transformLatest
     * drops work for a superseded state. Any state other than Started yields an empty list.
     * Sharing starts on first subscriber, lives in the config scope, and replays the last list to
     * late subscribers.
     */
    private val sharedTraits: SharedFlow<List<StructureId>> =
        homeManager.stateFlow
            .transformLatest { state ->
                if (state is HomeManagerImpl.State.Started) {
                    val allTraits = state.traits.all()
                    emit(allTraits)
                } else {
                    emit(emptyList<StructureId>())
                }
            }
            .shareIn(
                homeManager.config.scope,
                SharingStarted.Lazily,
                1)

    /**
     * Emits a new StructureImpl only when this structure's trait list changes. A structure missing
     * from the list gets no traits, not an error.
     */
    fun observeStructure(structure: Structure): Flow<Structure> {
        val structureId = structure.id
        return sharedTraits
            .map { entries ->
                entries
                    .firstOrNull { Id(it.id) == structureId }
                    ?.let { listOfNotNull<Trait>(findRelatedStructure(it), findPresenceSettings(it)) }
                    ?: emptyList()
            }
            .distinctUntilChanged()
            .map { traits ->
                StructureImpl(
                    structure = structure,
                    structureTraits = this,
                    getTraits = { traits },
                )
            }
            .distinctUntilChanged()
    }

    /**
     * Returns null when the structure reports no supported types. If types exist but
     * RelatedStructure cannot be built from them, this throws rather than returning null.
     */
    private fun findRelatedStructure(structureId: StructureId): RelatedStructure? {
        val supportedTypes =
            SupportedTypesTrait.extractor.findSupportedTypes(structureId)
                as SupportedTypesTrait? ?: return null
        val traitSet =
            TraitSet(
                structureId,
                supportedTypes.toTraitMap(),
                homeManager.stateFlow,
                setOf(RelatedStructure),
            )

        val relatedStructure =
            traitSet.trait(RelatedStructure)
                ?: throw HomeException.invalidArgument(
                    "For RelatedStructure ${structureId.id} found no RelatedStructureTrait."
                )

        return relatedStructure
    }

    /**
     * Unlike findRelatedStructure, a missing trait here yields null instead of throwing.
     */
    private fun findPresenceSettings(
        structureId: StructureId
    ): UserPresenceSettings? {
        val supportedTypes =
            SupportedTypesTrait.extractor.findSupportedTypes(structureId)
                as SupportedTypesTrait? ?: return null
        val traitSet =
            TraitSet(
                structureId,
                supportedTypes.toTraitMap(),
                homeManager.stateFlow,
                setOf(UserPresenceSettings),
            )

        return traitSet.trait(UserPresenceSettings)
    }
}

/** Builds the metadata of each supported trait, keyed by trait id. */
private fun SupportedTypesTrait.toTraitMap(): Map<Id, Trait.TraitMetadata> {
    // associate keeps the last entry when two keys map to the same Id.
    return typeMap.entries.associate { (key, value) ->
        Id(key) to
            Trait.TraitMetadata(
                SourceConnectivity(
                    value.connectivityState.toConnectivityState(),
                    value.localityType.toLocalityType(),
                )
            )
    }
}
