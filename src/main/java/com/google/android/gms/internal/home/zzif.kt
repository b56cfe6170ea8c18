package com.google.android.gms.internal.home

import com.google.home.Id
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the candidates for a structure, taken either from the core based cache or from a
// newly built flow, depending on whether core based caching is enabled.
class zzif(
    private val zzc: String,
    private val zzd: zzju
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        isCoreCachingEnabled: Boolean
    ) {
        // Both branches give a cold flow, and emitAll suspends until that flow completes.
        val sourceFlow = if (isCoreCachingEnabled) {
          zzlb.zza().zzd().zza(
              "Using core based caching to fetch candidates for structure ID: %s", Id(zzc)
          )
          // This branch's value is the flow returned by zzt, which runs after zzs.
          zzju.zzs(zzd, zzc)
          zzju.zzt(zzd, zzc)
        } else {
          // The body runs only when collected, once per collection, so each collector gets its own
          // zzjc run.
          flow<Any?> {
            zzjc(zzd, zzc).invoke(this)
          }
        }
        collector.emitAll(sourceFlow)
    }
}
