package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits whether core based caching is enabled.
 *
 * <p>Emits false once when core based caching is not used or no value is available; otherwise
 * emits the current value followed by every later one.
 */
internal class CoreCachingEnabledStep(
    private val zzb: AutomationDiscoveryManager
) {
    public suspend fun invoke(collector: FlowCollector<Boolean>) {
        val shouldUseCoreCaptbilities =
          zzjz.zzc() == zzjv.IN_SDK_FOR_1P_APPS ||
                  !zzb.coreCachingEnabled

        // Core based caching is not used in IN_SDK_FOR_1P_APPS mode or when it is turned off.
        if (shouldUseCoreCaptbilities) {
            collector.emit(false)
            return
        }

        // Null here means no current value, which is reported as false.
        val coreCapabilities = zzb.awaitCoreCapabilitiesTimed()
        if (coreCapabilities == null) {
            collector.emit(false)
            return
        }

        // The current value goes out before any update, so collectors get a value right away.
        collector.emit(coreCapabilities.zzc())
        // emitAll suspends until the update flow completes.
        zzb.coreCapabilities
            .map { it.zzc() }
            .also { collector.emitAll(it) }
    }
}
