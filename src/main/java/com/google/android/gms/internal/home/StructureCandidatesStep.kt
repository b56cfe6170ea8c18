package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.automation.NodeCandidate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the candidates for a structure, taken either from the core based cache or from a
// newly built flow, depending on whether core based caching is enabled.
internal class StructureCandidatesStep(
    private val zzc: String,
    private val zzd: AutomationDiscoveryManager
) {
    suspend operator fun invoke(
        collector: FlowCollector<Set<NodeCandidate>>,
        isCoreCachingEnabled: Boolean
    ) {
        // Both branches give a cold flow, and emitAll suspends until that flow completes.
        val sourceFlow = if (isCoreCachingEnabled) {
          AutomationSdkLoggerHolder.zza().zzd().zza(
              "Using core based caching to fetch candidates for structure ID: %s", Id(zzc)
          )
          // This branch's value is the structure's candidates, observed once its discovery is initialized.
          zzd.initializeDiscoveryForStructure(zzc)
          zzd.observeStructureCandidates(zzc)
        } else {
          // The body runs only when collected, once per collection, so each collector gets its own
          // zzjc run.
          flow<Set<NodeCandidate>> {
            zzjc(zzd, zzc).invoke(this)
          }
        }
        collector.emitAll(sourceFlow)
    }
}
