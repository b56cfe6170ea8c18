/*
 * Turns a component's schema and trait data into device types, generic device types and single
 * traits, and also picks a leading component and detects changes between component lists. For each
 * supported, non-reserved type id, the factory registry supplies a factory. createDeviceType and
 * createGenericDeviceType then confirm the component has that factory and branch on whether any of
 * the factory's trait ids appear in the component's zzb() data, choosing an offline or a regular
 * metadata builder. The merge extensions combine per-trait source connectivity into the metadata's
 * connectivity. buildTraitMap wraps raw trait entries in ProtoGenericTrait, and
 * getClusterTagValues reads one cluster through it to set the forceOnline flag passed to both
 * metadata builders.
 */
package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.GenericDeviceType
import com.google.home.GenericEventProvider
import com.google.home.GenericTrait
import com.google.home.HasConnectivityState
import com.google.home.Id
import com.google.home.LocalityType
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.HomeDevice
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.ComponentMetadata
import com.google.home.google.ComponentRelationship
import com.google.home.matter.MatterTraitFactory

import kotlin.UInt
import kotlin.ULong
import kotlin.UShort
import kotlin.jvm.internal.Ref

/**
 * Builds [DeviceType]s supported by a component.
 */
@OptIn(HomeExperimentalGenericApi::class, HomeExperimentalApi::class)
internal class ComponentDeviceTypes {
    companion object {
        fun createDeviceTypes(
            component: ComponentData,
            shouldReplaySavedEvents: Boolean,
            resolver: ComponentResolver,
            componentToo: ComponentData? = null,
        ): Set<DeviceType> {
            // Type ids under the reserved prefix never become device types; every other id is
            // looked up in the registry, and ids with no registered factory are dropped by
            // mapNotNull.
            val nonReservedTraitIds = component.schema.supportedTypes.filter { !it.id.startsWith("home.internal.types") }
            val allDeviceTypes: List<DeviceTypeFactory<*>> =
                nonReservedTraitIds
                    .mapNotNull { component.homeManager.config.factoryRegistry.getTypeOrNull(it.id) }
                    .toList()
            // Factories the component lacks, and builds that fail, come back as null and are
            // dropped; the result is a set, so equal device types collapse into one.
            return allDeviceTypes
                .mapNotNull { deviceTypeFactory ->
                    createDeviceType(component, deviceTypeFactory, shouldReplaySavedEvents, allDeviceTypes, resolver, componentToo)
                }.toSet()
        }

        fun createGenericDeviceType(
            component: ComponentData,
            type: DeviceTypeFactory<*>,
            shouldReplayEvents: Boolean,
            types: List<DeviceTypeFactory<*>>,
            resolver: ComponentResolver,
        ): GenericDeviceType? {
            // The types list is not read here; only the component and this one factory decide the
            // result.
            if (!component.has(type)) {
                return null
            }
            val factoryTraitIds = type.factory.traits.map { it.factory.traitId }.toSet()

            val partId = component.metadata?.partId

            // With none of the factory's trait ids present in the component data, the result has
            // no traits, and its metadata comes from the offline builder called with an empty list
            // and a fresh, unset flag.
            if (component.objectData.zzb().keys.intersect(factoryTraitIds).isEmpty()) {
                val metadataFactory =
                    DeviceMetadataBuilderOffline(
                        shouldReplayEvents,
                        factoryTraitIds,
                        component.schema.parentEntityId?.let { HomeDeviceName(resolver, it) },
                        partId,
                        component,
                        Ref.BooleanRef(),
                    )
                return GenericDeviceType(
                    genericTraits = setOf(),
                    factory = type,
                    metadata = metadataFactory(listOf()),
                )
            }

            val deviceReference = component.schema.parentEntityId?.let { HomeDeviceName(resolver, it) }
            // createMetadata gets the list of trait metadata; an empty trait map therefore gives
            // UNKNOWN connectivity rather than ONLINE.
            val metadataFactory = { traits: List<Trait>? ->
                createMetadata(shouldReplayEvents, deviceReference, partId, component, traits?.map { it.metadata })
            }

            // The first map holds only the factory's own trait ids and supplies the device type's
            // traits and metadata; the second, unrestricted map supplies every trait the component
            // exposes to the event provider.
            val genericTraitMap = buildTraitMap(component, factoryTraitIds)
            val genericTraitMapWithoutOpaqueTraits = buildTraitMap(component, null)

            val traits = genericTraitMap.values.toSet()
            val metadata = metadataFactory(genericTraitMap.values.toList())

            val genericTraits = genericTraitMapWithoutOpaqueTraits.values.filterIsInstance<GenericTrait>().toSet()
            val eventProvider =
                GenericEventProvider(
                    component.schema.parentEntityId?.let { id -> suspend { resolver.fetchValue(id) as? HomeDevice } },
                    genericTraits,
                )

            return GenericDeviceType(
                traits.filterIsInstance<GenericTrait>().toSet(),
                type,
                metadata,
                genericEventProvider = eventProvider,
            )
        }

        /** Creates a [DeviceType] for the [type] from the [component]. */
        fun createDeviceType(
            component: ComponentData,
            type: DeviceTypeFactory<*>,
            shouldReplayEvents: Boolean,
            types: List<DeviceTypeFactory<*>> = listOf(),
            resolver: ComponentResolver,
            componentToo: ComponentData? = null,
        ): DeviceType? {
            // Returns null when the component lacks the type, so callers can pass every registered
            // factory.
            if (!component.has(type)) {
                return null
            }
            val traitFactories = type.factory.traits
            val factoryTraitIds = traitFactories.map { it.factory.traitId }.toSet()
            // Internal traits are excluded here, so they appear neither in the overlap test below
            // nor in the connectivity map.
            val supportedComponentTraits =
                component.objectData.zzb().keys.filterNot { TraitBuilder.isInternalTrait(it) }.toSet()
            // Keyed by Id for every non-internal trait on the component, not only the factory's
            // traits; each value holds just that trait's source connectivity.
            val sourceConnectivityMap =
                supportedComponentTraits.associateBy(
                    { traitId -> Id(traitId) },
                    { traitId ->
                        Trait.TraitMetadata(
                            sourceConnectivity = component.getSourceConnectivity(traitId),
                        )
                    },
                )
            val partId = component.metadata?.partId
            val deviceParts = DeviceParts(
                component,
                resolver,
            )
            val deviceReference = component.schema.parentEntityId?.let { HomeDeviceName(resolver, it) }

            // Root components skip the forced-online check entirely, as do components without the
            // listed type and calls with no componentToo.
            val hasRootType = component.isRootComponent
            val hasMatterType000f = component.schema.supportedTypes.contains(Id("home.matter.0000.types.000f"))
            // Set when the related component reports vendor 0x117C / product 0x8000 and this endpoint is supported.
            val forceOnline = Ref.BooleanRef()
            if (!hasRootType && hasMatterType000f && componentToo != null) {
                val (vendorId, clusterId) = getClusterTagValues(componentToo)
                if (vendorId != null && clusterId != null &&
                    vendorId == 0x117C.toUShort() && clusterId == 0x8000.toUShort()
                ) {
                    val endpointId = (component as? MatterEndpoint)?.endpointId
                    // Only MatterEndpoint components can qualify; any other component leaves
                    // endpointId null and the flag stays false.
                    if (endpointId != null && endpointId in ComponentImpl.getSupportedIds()) {
                        forceOnline.element = true
                    }
                }
            }

            // No overlap between the component's traits and the factory's traits selects the
            // offline builder, which also receives the factory's trait ids.
            if (supportedComponentTraits.intersect(factoryTraitIds).isEmpty()) {
                val metadataFactoryOffline =
                    DeviceMetadataBuilderOffline(
                        shouldReplayEvents,
                        factoryTraitIds,
                        deviceReference,
                        partId,
                        component,
                        forceOnline,
                    )
                return TraitBuilder.createDeviceType(
                    type.factory,
                    component.objectData,
                    sourceConnectivityMap,
                    metadataFactoryOffline,
                    component.homeManager,
                    deviceParts,
                )
            } else {
                val metadataFactory =
                    DeviceMetadataBuilder(
                        shouldReplayEvents,
                        deviceReference,
                        partId,
                        component,
                        forceOnline,
                    )
                // A NullPointerException while building turns into null, which createDeviceTypes
                // then drops from its set.
                return try {
                    TraitBuilder.createDeviceType(
                        type.factory,
                        component.objectData,
                        sourceConnectivityMap,
                        metadataFactory,
                        component.homeManager,
                        deviceParts,
                    )
                } catch (e: NullPointerException) {
                    null
                }
            }
        }

        /**
         * Wider values are truncated to their low 16 bits, so an Int of 70000 becomes 4464 (70000
         * − 65536); non-numeric values give null.
         */
        private fun Any?.toUShort(): UShort? = when (this) {
            is UShort -> this
            is UInt -> this.toUShort()
            is ULong -> this.toInt().toUShort()
            is Number -> this.toLong().toUShort()
            else -> null
        }

        // Helper to extract attributes 2 and 4 of cluster 0x0028
        private fun getClusterTagValues(component: ComponentData): Pair<UShort?, UShort?> {
            // The trait map is limited to this one cluster id; if the cluster is missing or not a
            // GenericTrait, both values are null.
            val tsmCluster =
                buildTraitMap(component, setOf("home.matter.0000.clusters.0028"))["home.matter.0000.clusters.0028"] as GenericTrait?
                    ?: return null to null

            var vendorId: UShort? = null
            var clusterId: UShort? = null

            // If a tag appears more than once, the last value read wins; tags other than 2 and 4
            // are ignored.
            tsmCluster.getAttributes().forEach { (tag, value) ->
                if (tag.tag == 2u) { // VendorId
                    vendorId = value.toUShort()
                } else if (tag.tag == 4u) {
                    clusterId = value.toUShort()
                }
            }

            return vendorId to clusterId
        }

        /**
         * Merges the traits' connectivity into one SourceConnectivity and copies the parent id and
         * tags from the component schema.
         */
        private fun createMetadata(
            shouldReplayEvents: Boolean,
            deviceReference: HomeDeviceName?,
            partId: String?,
            component: ComponentData,
            traitMetadada: List<Trait.TraitMetadata>?,
        ): DeviceType.Metadata {
            val sourceConnectivity = traitMetadada.mergeSourceConnectivity()

            return DeviceType.Metadata(
                shouldReplayEvents,
                sourceConnectivity,
                deviceReference,
                partId,
                component.schema.parentEntityId,
                component.schema.tags,
            )
        }

        /**
         * A null list or traits without locality give UNSPECIFIED; two traits reporting the same
         * locality give that locality, and two different localities give MIXED.
         */
        private fun List<Trait.TraitMetadata>?.mergeLocalityType(): LocalityType {
            if (this == null) {
                return LocalityType.UNSPECIFIED
            }
            val localityTypesPerTrait = mapNotNull { it.sourceConnectivity?.dataSourceLocality }
            return when {
                localityTypesPerTrait.isEmpty() -> LocalityType.UNSPECIFIED
                localityTypesPerTrait.distinct().size == 1 -> localityTypesPerTrait.first()
                else -> LocalityType.MIXED
            }
        }

        /**
         * Gives the union of backing hubs over all traits; traits without source connectivity add
         * nothing.
         */
        private fun List<Trait.TraitMetadata>?.mergeBackingHubs(): Set<Id> {
            if (this == null || this.isEmpty()) {
                return emptySet()
            }
            return flatMap { it.sourceConnectivity?.backingHubs ?: emptySet() }
                .toSet()
        }

        /**
         * A null list means ONLINE but an empty one means UNKNOWN; otherwise the state is computed
         * from the traits that report source connectivity.
         */
        fun List<Trait.TraitMetadata>?.mergeSourceConnectivity(): SourceConnectivity {
            val state =
                when {
                    // Without any trait metadata the type is treated as online.
                    this == null -> ConnectivityState.ONLINE
                    this.isEmpty() -> ConnectivityState.UNKNOWN
                    else -> {
                        HasConnectivityState.computeSourceConnectivity(
                            this.mapNotNull { it.sourceConnectivity },
                        ).connectivityState
                    }
                }
            // Locality and hubs are merged independently of the state, so a null list gives ONLINE
            // with UNSPECIFIED locality and no hubs.
            val localityType = mergeLocalityType()
            val backingHubs = mergeBackingHubs()
            return SourceConnectivity(state, localityType, backingHubs)
        }

        /** Maps trait ids of the [component] to traits, optionally limited to [traitIds]. */
        fun buildTraitMap(component: ComponentData, traitIds: Set<String>?): Map<String, Trait> {
            // Only non-internal trait ids with a factory in the registry get metadata, so raw
            // entries without one are dropped below.
            val traitFactories =
                component.objectData.zzb().keys
                    .filterNot { TraitBuilder.isInternalTrait(it) }
                    .mapNotNull { component.homeManager.config.factoryRegistry.getTraitOrNull(it) }
                    .toSet()
            val traitMetadataById =
                traitFactories.associate { factory ->
                    Id(factory.factory.traitId) to Trait.TraitMetadata(component.getSourceConnectivity(factory))
                }
            // Only Matter trait factories are passed to each ProtoGenericTrait, keyed by trait id
            // string.
            val matterTraitFactories =
                traitFactories
                    .filter { it.factory is MatterTraitFactory }
                    .associateBy { it.factory.traitId }
            // A null traitIds keeps every entry; a set keeps only the listed ids that also have
            // registered factories.
            return component.objectData.zzb()
                .filter { entry -> traitIds?.contains(entry.key) ?: true }
                .mapNotNull { entry ->
                    traitMetadataById[Id(entry.key)]?.let { metadata ->
                        @Suppress("UNCHECKED_CAST")
                        entry.key to ProtoGenericTrait(entry as Map.Entry<Any, Any>, matterTraitFactories as Map<Any, TraitFactory<out Trait>>, metadata, component)
                    }
                }
                .toMap()
        }

        /**
         * Root-type components are never selected; an empty list, or a list with only root
         * components, gives null.
         */
        fun getLowestComponentId(components: List<HomeComponent>): String? {
            if (components.isEmpty()) {
                return null
            }

            // Filter out root-type components.
            val filteredComponents =
                components.filterNot {
                    (it as ComponentData).schema.supportedTypes
                        .contains(ComponentImpl.ROOT_TYPE_ID)
                }

            // If all components were filtered out, return null.
            if (filteredComponents.isEmpty()) {
                return null
            }

            // Separate MatterEndpoints from other devices.
            val matterEndpoints = filteredComponents.filterIsInstance<MatterEndpoint>()
            // Matter endpoints take precedence by lowest endpointId; otherwise the id strings
            // compare lexicographically, so "a10" is chosen over "a9".
            val selectedComponent =
                if (matterEndpoints.isNotEmpty()) {
                    matterEndpoints.minBy { it.endpointId }
                } else {
                    filteredComponents.minBy { it.id.id }
                }

            return selectedComponent.id.id
        }

        /** Finds all generic device types provided by the [component]. */
        fun buildGenericDeviceTypes(
            component: ComponentData,
            shouldReplaySavedEvents: Boolean,
            resolver: ComponentResolver,
        ): Set<GenericDeviceType> {
            // Mirrors createDeviceTypes but yields GenericDeviceType; the resolved factory list is
            // also handed to each createGenericDeviceType call.
            val composingTraitIds = component.schema.supportedTypes.asSequence()
            val nonReservedTraitIds =
                composingTraitIds
                    .filter { !it.id.startsWith("home.internal.types") }
                    .mapNotNull { component.homeManager.config.factoryRegistry.getTypeOrNull(it.id) }
                    .filterIsInstance<DeviceTypeFactory<*>>()
                    .toList()
            return nonReservedTraitIds
                .mapNotNull { trait ->
                    createGenericDeviceType(component, trait, shouldReplaySavedEvents, nonReservedTraitIds, resolver)
                }
                .toSet()
        }

        /**
         * Checks if the given [component] is the leading component among [components].
         */
        fun isLeadingComponent(
            component: ComponentData,
            components: Collection<HomeComponent>,
        ): Boolean {
            // Uses the same rule as getLowestComponentId, so the leading component is the one
            // whose id that method returns.
            if (components.isEmpty()) {
                return false
            }
            // A root-type component is never the leading component.
            if (component.schema.supportedTypes.contains(ComponentImpl.ROOT_TYPE_ID)) {
                return false
            }

            // Filter out root-type components.
            val filteredComponents =
                components.filterNot {
                    (it as ComponentData).schema.supportedTypes
                        .contains(ComponentImpl.ROOT_TYPE_ID)
                }

            // An endpoint leads when it has the lowest endpointId among the non-root endpoints.
            if (component is MatterEndpoint) {
                return component.id == filteredComponents.filterIsInstance<MatterEndpoint>().minBy { it.endpointId }.id
            }

            // A non-endpoint leads only if it has the lowest id string and no non-root Matter
            // endpoints are present.
            return component.id == filteredComponents.minBy { it.id.id }.id &&
                !filteredComponents.filterIsInstance<MatterEndpoint>().isNotEmpty()
        }

        /**
         * Order-sensitive rolling hash over component keys: keys 2 then 5 give 31 + 2 = 33, then
         * 31 × 33 + 5 = 1028; an empty list gives 1.
         */
        fun hashComponents(components: List<ComponentData>): Int {
            var result = 1
            components.forEach { component ->
                result = 31 * result + component.key
            }
            return result
        }

        /**
         * Returns null when the component lacks the trait; otherwise builds it with only that
         * trait's source connectivity as metadata.
         */
        fun createTrait(component: ComponentData, trait: TraitFactory<*>, homeManager: HomeManagerImpl): Trait?{
            if (!component.has(trait)) {
                return null
            }

            val sourceConnectivityMap = Trait.TraitMetadata(
                sourceConnectivity = component.getSourceConnectivity(trait),
            )

            return TraitBuilder.build(
                trait.factory,
                component.objectData,
                sourceConnectivityMap,
                homeManager.zzf(),
            )
        }

        /** Returns true when [components] and [otherComponents] differ in structure or metadata. */
        fun componentsChanged(components: List<ComponentData>, otherComponents: List<ComponentData>): Boolean {
            // Lists are compared position by position, so the same components in another order
            // count as changed.
            if (components.size != otherComponents.size) {
                return true
            }
            val metadataTraitId = ComponentMetadata.factory.traitId
            val relationshipTraitId = ComponentRelationship.factory.traitId
            for (i in 0 until components.size) {
                val component = components[i]
                val otherComponent = otherComponents[i]
                if (component.id != otherComponent.id) {
                    return true
                }
                if (component.schema != otherComponent.schema) {
                    return true
                }
                // Of the trait data, only the metadata and relationship traits are compared;
                // changes in other trait values are not detected here.
                if (component.objectData.zzb()[metadataTraitId]?.value() !=
                    otherComponent.objectData.zzb()[metadataTraitId]?.value()
                ) {
                    return true
                }
                if (component.objectData.zzb()[relationshipTraitId]?.value() !=
                    otherComponent.objectData.zzb()[relationshipTraitId]?.value()
                ) {
                    return true
                }
                // Recurses into children with the same rules, so any change at any depth returns
                // true.
                if (componentsChanged(component.children, otherComponent.children)) {
                    return true
                }
            }
            return false
        }
    }
}
