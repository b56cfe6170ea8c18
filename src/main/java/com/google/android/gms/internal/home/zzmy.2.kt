/*
 * Builds an automation record from an entity trait and an execution trait. The serialized graph is
 * parsed, and its top-level nodes are converted in order into a root sequential flow. That flow is
 * then passed to the conversion of each validation result. zzf stores each node it converts in zzc
 * under the node's id, and zze stores the root flow under the empty string, so zzc keeps entries
 * from all earlier calls.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.Id
import com.google.home.automation.Delay
import com.google.home.automation.ManualStarter
import com.google.home.automation.Node
import com.google.home.automation.SequentialFlow
import com.google.home.automation.Suppression
import com.google.home.automation.UnknownNode
import com.google.home.google.AutomationEntityTrait
import com.google.home.google.AutomationExecutionTrait

// Turns automation protos into automation objects and converts the node and flow protos beneath them.
internal class zzmy(private val zzf: String) {

    /**
     * Keyed by node id. A repeated id overwrites the earlier entry, so the last node converted
     * with that id is the one kept.
     */
    private val zzc = mutableMapOf<String, Any>()

    private val zzd = mutableMapOf<String, Any>()

    private val zze = mutableMapOf<String, Any>()

    suspend fun zzd(
        automationId: String,
        topologyId: String,
        entityTrait: AutomationEntityTrait.Attributes,
        executionTrait: AutomationExecutionTrait.Attributes,
        homeManager: zzabf,
    ): zzkc {
        val graph = AutomationGraphProto.zzb(entityTrait.automationGraph)

        // The graph must be converted before the validation results, because each result is
        // converted against this root flow.
        val rootFlow = zze(graph, homeManager)
        val valid = entityTrait.valid
        val running = executionTrait.running
        val manuallyExecutable = entityTrait.manuallyExecutable
        val validationIssues = entityTrait.validationResults.map {
            val flow = ValidationIssueMessage.zzg(it)
            zzw(flow, rootFlow, homeManager)
        }
        val structureId = Id(entityTrait.structureObjectId)
        val creatorAutomationId = Id(entityTrait.iqsAutomationId)

        val baseAutomation = zzlc(
            name = entityTrait.name,
            description = entityTrait.description,
            enabled = entityTrait.active,
            rootFlow = rootFlow,
            maxExecutionCount = entityTrait.maxExecutionCount,
            executionCount = executionTrait.executionCount,
            clientMetadata = zzC(entityTrait.clientMetadata),
            clientFeatureGroup = entityTrait.clientFeatureGroup,
            schedule = null,
            appManagedAutomationConfig =
            entityTrait.appManagedAutomationConfig?.let { zzG(AppManagedAutomationConfigProto.zzc(it)) }
        )

        return zzkc(
            automationId = automationId,
            valid = valid,
            running = running,
            manuallyExecutable = manuallyExecutable,
            validationIssues = validationIssues,
            structureId = structureId,
            deviceId = topologyId,
            creatorAutomationId = creatorAutomationId,
            baseAutomation = baseAutomation,
            deviceStore = homeManager.zzp(),
        )
    }

    /**
     * Only the graph's top-level node list is mapped here, and the resulting flow keeps the proto
     * order.
     */
    suspend fun zze(graph: AutomationGraphProto, homeManager: HomeManager): SequentialFlow {
        val nodes = graph.zza().zza().map { zzf(it, homeManager) }
        // The root flow has an empty id, which is also the key it gets in zzc.
        val rootFlow = SequentialFlow(nodes, "")
        zzc[""] = rootFlow
        return rootFlow
    }

    suspend fun zzf(proto: AutomationNodeProto, homeManager: HomeManager): Node {
        // zzF() gives the node kind as its ordinal plus one; 0 stands for no kind.
        val nodeCase = proto.zzF()
        // If no node kind is set, this throws before anything is stored in zzc.
        if (nodeCase == 0) throw NullPointerException()
        // For example, zzF() returning 10 gives 9, which builds a Delay from zzl() carrying the
        // proto's own id.
        val node = when (nodeCase - 1) {
            0 -> zzr(proto, homeManager)
            1 -> zzs(proto, homeManager)
            2 -> zzt(proto, homeManager)
            3 -> zzu(proto, homeManager)
            4 -> ManualStarter(proto.zza())
            5 -> zzg(proto, homeManager)
            6 -> zzo(proto, homeManager)
            7 -> zzi(proto, homeManager)
            8 -> zzp(proto, homeManager)
            9 -> Delay(zzme.zzm(proto.zzl()), proto.zza())
            10 -> Suppression(zzme.zzm(proto.zzm()), proto.zza())
            11 -> zzh(proto, homeManager)
            // Both of these kinds become an UnknownNode built from zzac() and the node id.
            12, 13 -> {
                UnknownNode(proto.zzac(), proto.zza())
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // The node is stored only after its conversion succeeds, so a throwing conversion leaves
        // no entry.
        zzc[proto.zza()] = node
        return node
    }

}
