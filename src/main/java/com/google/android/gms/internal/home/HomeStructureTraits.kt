package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.Structure
import com.google.home.Trait
import com.google.home.google.RelatedStructure
import com.google.home.google.RelatedStructureTrait
import com.google.home.google.UserPresenceSettings
import com.google.nest.platform.mesh.interaction.objectsMatching
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class HomeStructureTraits(private val homeManager: HomeManagerImpl) {
    /**
     * Latest list of the objects that name a structure (their RelatedStructure trait), read through
     * the current client. transformLatest drops work for a superseded client. No client yields an
     * empty list. Sharing starts on first subscriber, lives in the config scope, and replays the
     * last list to late subscribers.
     */
    private val sharedTraits: SharedFlow<List<StructureId>> =
        homeManager.stateFlow
            .transformLatest { client ->
                if (client != null) {
                    emitAll(client.objectsMatching(zzq(RelatedStructureTrait.ID)) { it })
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
                    .firstOrNull { Id(it.zza()) == structureId }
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
            SupportedTypesTrait.from(structureId) ?: return null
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
                    "For RelatedStructure ${structureId.zza()} found no RelatedStructureTrait."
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
            SupportedTypesTrait.from(structureId) ?: return null
        val traitSet =
            TraitSet(
                structureId,
                supportedTypes.toTraitMap(),
                homeManager.stateFlow,
                setOf(UserPresenceSettings),
            )

        return traitSet.trait(UserPresenceSettings)
    }

    /**
     * The user's presence settings in [structure]: those of the first object whose RelatedStructure
     * names it, again on each change; not found when no object names it.
     */
    @Suppress("UNCHECKED_CAST")
    fun zza(structure: Structure): Flow<UserPresenceSettings> =
        StructureFlow(KeyedFlow(sharedTraits, this, structure.id.id), structure, this) as Flow<UserPresenceSettings>

    companion object {
        fun getRelatedStructure(traits: HomeStructureTraits, objectData: StructureId): RelatedStructure? =
            traits.findRelatedStructure(objectData)

        fun getPresenceSettings(traits: HomeStructureTraits, objectData: StructureId): UserPresenceSettings? =
            traits.findPresenceSettings(objectData)
    }
}

/** Builds the metadata of each supported trait, keyed by trait id: the object's one source connectivity. */
private fun SupportedTypesTrait.toTraitMap(): Map<Id, Trait.TraitMetadata> {
    // associate keeps the last entry when two keys map to the same Id.
    return traits.orEmpty().associate { key -> Id(key) to Trait.TraitMetadata(sourceConnectivity) }
}
