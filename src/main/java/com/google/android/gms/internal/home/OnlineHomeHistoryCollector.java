/*
 * Forwards each HomeHistory value to the wrapped collector only when its metadata says the source
 * is ONLINE. Values whose SourceConnectivity is absent or reports another state go no further, and
 * emit returns Unit.
 */
package com.google.android.gms.internal.home;

import com.google.home.ConnectivityState;
import com.google.home.SourceConnectivity;
import com.google.home.google.HomeHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnlineHomeHistoryCollector implements FlowCollector {
    final FlowCollector zza;

    public OnlineHomeHistoryCollector(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        HomeHistory homeHistory = (HomeHistory) obj;
        SourceConnectivity sourceConnectivity = homeHistory.getMetadata().getSourceConnectivity();
        // Only histories from an online source are passed on
        if ((sourceConnectivity != null ? sourceConnectivity.getConnectivityState() : null) == ConnectivityState.ONLINE) {
            Object objEmit = this.zza.emit(homeHistory, continuation);
            // The suspension marker is propagated so the caller suspends along with the downstream
            // emit.
            if (objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objEmit;
            }
        }
        return Unit.INSTANCE;
    }
}
