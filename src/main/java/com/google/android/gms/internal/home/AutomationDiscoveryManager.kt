/*
 * Tracks local interaction discovery for each home structure and turns the candidate payloads it
 * publishes into sets of automation node candidates. Every public flow is derived from the home
 * manager's state flow. The discoveries flow is shared in the manager's scope, and the
 * per-structure and per-object candidate flows are built on top of it or on allDiscoveries.
 * Refreshes are throttled per structure by sync marks kept in discoveriesState and are launched in
 * the manager's scope. Payloads are decoded either as a gzip-compressed candidate list or as
 * serialized requests, and entries the resolver cannot resolve are dropped.
 */
package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.HomeDevice
import com.google.home.HomeEntityType
import com.google.home.Id
import com.google.home.InternalTraitFactory
import com.google.home.Structure
import com.google.home.Trait
import com.google.home.automation.NodeCandidate
import com.google.home.google.LocalInteractionDiscovery
import com.google.home.google.LocalInteractionDiscoveryTrait
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.zzq
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class AutomationDiscoveryManager(automationInteractionClient: HomeAutomationClient, coreCachingEnabled: Boolean) {
    private val client: HomeAutomationClient = automationInteractionClient
    val coreCachingEnabled: Boolean = coreCachingEnabled
    /**
     * refreshDiscovery looks up the entry whose structureId matches and compares that entry's
     * lastSyncTime with the current mark to decide whether to throttle.
     */
    val discoveriesState: MutableStateFlow<Set<DiscoveredCandidates>> = MutableStateFlow<Set<DiscoveredCandidates>>(emptySet())
    /**
     * Comparable marks let a stored sync mark be subtracted from markNow and the elapsed time be
     * compared with refreshInterval.
     */
    private val timeSource: TimeSource.WithComparableMarks = ElapsedRealtimeClock
    /**
     * Started by initializeDiscoveryForStructure before it waits on the discoveries flow.
     */
    private val readinessGate: SubscriptionTracker = SubscriptionTracker("AutomationDiscovery", (automationInteractionClient.homeManager as HomeManagerImpl).zzi())
    /**
     * WhileSubscribed(2000, 0) keeps the upstream running for 2 seconds after the last subscriber
     * leaves and drops the replayed value as soon as it stops. Replay 1 gives a new subscriber the
     * latest set at once.
     */
    val discoveries: Flow<Set<LocalInteractionDiscovery>> = LocalDiscoveryFlow(
        (automationInteractionClient.homeManager as HomeManagerImpl).stateFlow
            .transformLatest(DiscoveryStructureLambda(null))
            .distinctUntilChanged(),
        this
    ).onEach(DiscoveryUpdateLambda(this, null))
        .shareIn((automationInteractionClient.homeManager as HomeManagerImpl).scope, SharingStarted.Companion.WhileSubscribed(2000, 0), 1)
    val candidates: Flow<Boolean> = OnlineDiscoveryFlow(AutomationTraitFlow((automationInteractionClient.homeManager as HomeManagerImpl).stateFlow.transformLatest(CandidateStructureLambda(null)), this))
    val coreCapabilities: Flow<CoreCapabilitiesProto> = ListItemFlow((automationInteractionClient.homeManager as HomeManagerImpl).stateFlow.transformLatest(CoreCapabilitiesStructureLambda(null)), this)
    /**
     * distinctUntilChanged means the transformLatest in observeAllCandidates restarts only when
     * this Boolean actually flips.
     */
    private val allDiscoveries: Flow<Boolean> = flow(CandidateStreamLambda(this, null)).distinctUntilChanged()

    /**
     * Suspends until discoveries emits a set accepted by StructureMatchLambda. It returns the
     * result of initializeDiscovery, or Unit when the flow ends without a match or the set holds
     * no discovery for structureId.
     */
    suspend fun initializeDiscoveryForStructure(structureId: String): Any {
        this.readinessGate.start()
        val foundDiscoveries: Set<LocalInteractionDiscovery>? = this.discoveries.firstOrNull(StructureMatchLambda(structureId, null))
        // The emitted set may hold discoveries for several structures, so the entry for this
        // structure is picked out again here.
        val discovery: LocalInteractionDiscovery? = foundDiscoveries?.firstOrNull { it.structureObjectId == structureId }
        if (discovery != null) {
            val features = listOf(LocalInteractionDiscoveryTrait.Feature.Compression)
            return discovery.initializeDiscovery(features)
        }
        return Unit
    }

    /**
     * Only the first list element is read. The result is null for an empty list or when the core
     * capabilities key is absent; otherwise the Base64 text is decoded to bytes and parsed.
     */
    fun parseCoreCapabilities(list: List<zzbpj>): CoreCapabilitiesProto? {
        val traitId = list.firstOrNull()
        if (traitId != null) {
            val params = traitId.zzb()
            val traitValue = params.get("home.internal.traits.LocalCoreCapabilitiesTrait")
            if (traitValue != null) {
                val bytes = Base64Codec.decode(traitValue.value())
                return CoreCapabilitiesProto.zzf(bytes)
            }
        }
        return null
    }

    /**
     * The safe-call chain yields null at the first missing step: a null traitId, absent
     * connectivity metadata, or no status for traitName. The result is logged in every case.
     */
    fun getTraitConnectivityStatus(traitId: zzbpj?, traitName: String): TraitConnectivityStatus? {
        val status = traitId
            ?.let { ConnectivityMetadata.KEY.read(it) }
            ?.getTraitStatuses()
            ?.get(traitName)
            ?.getStatus()
        AutomationSdkHolder.LOGGER.debugSink.log("Connectivity status of trait %s is %s for object %s", traitName, status, traitId?.zza())
        return status
    }

    fun createLocalInteractionDiscovery(traitId: zzbpj): LocalInteractionDiscovery? {
        val factory: InternalTraitFactory<LocalInteractionDiscovery> = LocalInteractionDiscovery.factory
        val metadata = Trait.TraitMetadata()
        // The built trait is bound to the home manager's state flow and given default metadata.
        return TraitBuilder.build(factory, traitId, metadata, (client.homeManager as HomeManagerImpl).stateFlow)
    }

    fun observeStructureCandidates(structureId: String): Flow<Set<NodeCandidate>> {
        val structureDiscovery = StructureDiscoveryFlow(discoveries, structureId)
        // distinctUntilChanged avoids decoding the candidates again when the mapped discovery
        // value has not changed.
        return DiscoveryCandidateFlow(DiscoveryMapFlow(structureDiscovery).distinctUntilChanged(), this)
    }

    suspend fun refreshDiscovery(structureId: Id, refreshByClient: Boolean) {
        AutomationSdkHolder.LOGGER.debugSink.log("Refresh discovery called for structure ID: %s, refreshByClient: %s", structureId, refreshByClient)
        val now = timeSource.markNow()
        val currentSet = discoveriesState.value
        val match = currentSet.find { it.structureId == structureId }
        val lastSync = match?.lastSyncTime
        // Throttle refreshes of the same structure to one per refresh interval.
        if (lastSync != null && now.minus(lastSync).compareTo(refreshInterval) < 0) {
            AutomationSdkHolder.LOGGER.errorSink.log("Refresh attempt ignored. Please refresh after 1 minute.")
            return
        }
        (client.homeManager as HomeManagerImpl).scope.launch(block = RefreshDiscoveryLambda(structureId, this, now, null))
    }

    fun observeCandidates(homeObject: HasId): Flow<Set<NodeCandidate>> {
        // Consecutive equal sets are suppressed after the structure-wide candidates are narrowed
        // using homeObject.
        return NodeCandidateIdFlow(observeAllCandidates(homeObject), homeObject).distinctUntilChanged()
    }

    fun observeAllCandidates(homeObject: HasId): Flow<Set<NodeCandidate>> {
        AutomationSdkHolder.LOGGER.debugSink.log("AllCandidates request for home object ID: %s", homeObject.id)
        // A Structure supplies its own id, while devices and entity types supply their
        // structureId. Any other HasId gets a flow that emits a single empty set.
        val structureId: Id? = if (homeObject is Structure) {
            homeObject.id
        } else if (homeObject is HomeDevice) {
            homeObject.structureId
        } else if (homeObject is HomeEntityType) {
            homeObject.structureId
        } else {
            null
        }
        if (structureId == null) {
            AutomationSdkHolder.LOGGER.debugSink.log("Structure ID not found for home object ID: %s", homeObject.id)
            return flowOf(emptySet())
        }
        // transformLatest cancels an in-progress fetch whenever allDiscoveries emits a new value.
        return allDiscoveries.transformLatest(CandidateFetchLambda(null, structureId, this))
    }

    private suspend fun convertNodeProtos(list: List<ByteArray>): Set<NodeCandidate> {
        // Each byte array is parsed as a ClientRequest. Requests the resolver returns null for are
        // dropped, and toSet removes duplicate candidates.
        val resolvedCandidates = list.mapNotNull { bytes ->
            val clientRequest = ClientRequest.parseFrom(bytes)
            CandidateResolver().resolveEntity(clientRequest, client.homeManager)
        }
        return resolvedCandidates.toSet()
    }

    private suspend fun decodeAutomationCandidates(bytes: ByteArray): Set<NodeCandidate> {
        // The payload is decompressed first, and each node in the parsed list is then resolved the
        // same way as in convertNodeProtos.
        val decompressedBytes = GzipDecompressor.decompress(bytes)
        val candidateList = AutomationCandidateList.parseFrom(decompressedBytes)
        val resolvedCandidates = candidateList.getAutomationCandidateNodesList().mapNotNull { clientRequest ->
            CandidateResolver().resolveEntity(clientRequest, client.homeManager)
        }
        return resolvedCandidates.toSet()
    }

    suspend fun awaitCoreCapabilitiesTimed(): CoreCapabilitiesProto? {
        // withTimeoutOrNull returns null both on timeout and when the block itself yields null, so
        // either case is logged as a timeout and returns null.
        val flag = withTimeoutOrNull(capabilitiesTimeout, FirstFlagMessageLambda(this, null))
        if (flag == null) {
            AutomationSdkHolder.LOGGER.errorSink.log("Local core capabilities trait did not publish within %s.", capabilitiesTimeout)
            return null
        }
        return flag
    }

    suspend fun decodeCandidates(discovery: LocalInteractionDiscovery): Set<NodeCandidate> {
        val response = ResponseProto.parseFrom(discovery.compressedResponse)
        val payload = response.getPayload().toByteArray()
        // Gzip magic bytes 0x1f 0x8b mark a compressed candidate list.
        val isGzip = payload.size > 2 && payload[0] == 31.toByte() && (payload[1].toInt() and 0xFF) == 139

        // A payload longer than two bytes that starts with the gzip marker is decoded from the
        // payload itself. Any other payload falls back to the discovery's
        // automationCandidateNodes, and the payload is ignored.
        val result = if (isGzip) {
            decodeAutomationCandidates(payload)
        } else {
            convertNodeProtos(discovery.automationCandidateNodes)
        }
        AutomationSdkHolder.LOGGER.debugSink.log("Emitting %s candidates updated at %s", result.size, discovery.lastUpdatedTimestampSeconds)
        return result
    }

    companion object {
        val discoveryFilter: DeviceTarget = DeviceTarget(
            filters = listOf(zzq("home.platform.traits.discovery.LocalInteractionDiscoveryTrait"))
        )
        /**
         * Minimum gap between refreshes of one structure, checked in refreshDiscovery.
         */
        private val refreshInterval: Duration = 1.toDuration(DurationUnit.MINUTES)
        val discoveryTimeout: Duration = 10.toDuration(DurationUnit.SECONDS)
        /**
         * Upper bound on the wait in awaitCoreCapabilitiesTimed.
         */
        private val capabilitiesTimeout: Duration = 2.toDuration(DurationUnit.SECONDS)
        val automationFilter: DeviceTarget = DeviceTarget(
            objectIds = listOf("automation@global")
        )
        val coreCapabilitiesFilter: DeviceTarget = DeviceTarget(
            filters = listOf(zzq("home.internal.traits.LocalCoreCapabilitiesTrait"))
        )
    }
}
