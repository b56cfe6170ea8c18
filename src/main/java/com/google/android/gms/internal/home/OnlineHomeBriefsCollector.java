/*
 * Forwards each HomeBriefs value to the wrapped collector only when its metadata reports a source
 * connectivity state of ONLINE. Any other state, or a missing SourceConnectivity, drops the value,
 * and emit returns Unit.
 */
package com.google.android.gms.internal.home;

import com.google.home.ConnectivityState;
import com.google.home.SourceConnectivity;
import com.google.home.google.HomeBriefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class OnlineHomeBriefsCollector implements FlowCollector {
    final FlowCollector zza;

    public OnlineHomeBriefsCollector(FlowCollector flowCollector) {
        this.zza = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        HomeBriefs homeBriefs = (HomeBriefs) obj;
        SourceConnectivity sourceConnectivity = homeBriefs.getMetadata().getSourceConnectivity();
        // Only briefs from an online source are passed on
        if ((sourceConnectivity != null ? sourceConnectivity.getConnectivityState() : null) == ConnectivityState.ONLINE) {
            Object objEmit = this.zza.emit(homeBriefs, continuation);
            // Returning the marker unchanged lets this emit suspend until the downstream emit
            // resumes.
            if (objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objEmit;
            }
        }
        return Unit.INSTANCE;
    }
}
