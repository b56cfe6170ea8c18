/*
 * Builds the traits of one object's data on request, each from a factory, objectData, that trait's
 * metadata and the interaction client flow. trait() first rejects factories whose trait id is not
 * a key of objectData.zzb(), then goes through traitCache, wrapping each built trait in a
 * TraitHolder. traits() runs every factory of allTraitFactories through trait().
 */
package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.Trait
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import kotlinx.coroutines.flow.StateFlow

internal class ObjectTraitProvider(
    val objectData: zzbpj,
    private val metadataMap: Map<Id, TraitMetadata>,
    private val interactionClientProvider: StateFlow<InteractionClient?>,
    private val deviceTypeTraits: Set<TraitFactory<*>>,
) : TraitProvider {
    private val traitCache = ConcurrentMutableMap()
    /**
     * Computed once, on first use, so the registry is read from whatever client is present then;
     * if that client is null, only deviceTypeTraits remain. For example, keys {a, b}, a registry
     * that knows only a, and deviceTypeTraits {c} give {a, c}, and traits() then drops c because
     * trait() rejects it.
     */
    private val allTraitFactories by lazy {
        objectData.zzb().keys
            .asSequence()
            .mapNotNull { traitId -> interactionClientProvider.value?.getConfig()?.factoryRegistry?.getTraitOrNull(traitId) }
            .plus(deviceTypeTraits)
            .toSet()
    }

    /** Constructs an ObjectTraitProvider with default metadata for every known trait of the object data. */
    constructor(
        objectData: zzbpj,
        interactionClientProvider: StateFlow<InteractionClient?>,
        deviceTypeTraits: Set<TraitFactory<*>> = emptySet()
    ) : this(
        objectData = objectData,
        metadataMap = objectData.buildMetadataMap(),
        interactionClientProvider = interactionClientProvider,
        deviceTypeTraits = deviceTypeTraits
    )

    override fun traits(): Set<Trait> =
        allTraitFactories.mapNotNull { trait(it) }.toSet()

    override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? {
        if (objectData.zzb().keys.contains(traitFactory.factory.traitId).not()) {
            return null
        }
        return traitCache
            .zza(traitFactory) {
                // A trait id with no metadata entry is built with a default TraitMetadata; the
                // built trait may be null, which TraitHolder can carry.
                TraitHolder(
                    TraitBuilder.build(
                        traitFactory.factory,
                        objectData,
                        metadataMap[Id(traitFactory.factory.traitId)] ?: TraitMetadata(),
                        interactionClientProvider
                    )
                )
            }
            .let { (it as TraitHolder).trait } as T?
    }

    /**
     * Null for ids absent from metadataMap; with the secondary constructor, every key of
     * objectData.zzb() has a default entry.
     */
    override fun <T : Trait> metadata(traitFactory: TraitFactory<T>): TraitMetadata? =
        metadataMap[Id(traitFactory.factory.traitId)]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectTraitProvider) return false

        if (objectData != other.objectData) return false
        if (metadataMap != other.metadataMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectData.hashCode()
        result = 31 * result + metadataMap.hashCode()
        return result
    }

    companion object {
        /** Every trait id the object carries gets an entry with default metadata. */
        private fun zzbpj.buildMetadataMap(): Map<Id, TraitMetadata> =
            zzb()
                .keys
                .toSet()
                .associate { traitName -> Id(traitName) to TraitMetadata() }
    }
}
