/*
 * Decodes each upstream LocalInteractionDiscovery through decodeCandidates and passes the result
 * on. DecodedCandidatesFlow creates one of these per collect call.
 */
package com.google.android.gms.internal.home

import com.google.home.google.LocalInteractionDiscovery
import kotlinx.coroutines.flow.FlowCollector

internal class DecodedCandidatesCollector(
    private val zza: FlowCollector<Any?>,
    private val zzb: AutomationDiscoveryManager
) : FlowCollector<Any?> {

    public override suspend fun emit(value: Any?) {
        // Any value other than LocalInteractionDiscovery throws ClassCastException here.
        val candidates = zzb.decodeCandidates(value as LocalInteractionDiscovery)
        // Forwarded without any filtering, unlike CoreCapabilitiesCollector.
        zza.emit(candidates)
    }
}
