/*
 * Inserts an AutomationFilterCollector between upstream zza and the caller's collector. Each emit
 * from zza goes through that collector with the client zzb and string zzc attached. The fields are
 * fixed at construction, so every collect call uses the same client and string.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that wraps each downstream collector in a new AutomationFilterCollector carrying zzb and zzc, once per collect
 * call.
 */
public final class AutomationFilterFlow implements Flow {
    final Flow zza;
    final HomeAutomationClient zzb;
    final String zzc;

    public AutomationFilterFlow(Flow flow, HomeAutomationClient homeAutomationClient, String str) {
        this.zza = flow;
        this.zzb = homeAutomationClient;
        this.zzc = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collection is driven by zza, so this call returns only when zza's collect returns or
        // suspends.
        Object collect = this.zza.collect(new AutomationFilterCollector(flowCollector, this.zzb, this.zzc), continuation);
        // Returns the suspension marker unchanged so the coroutine machinery can resume later, and
        // Unit otherwise.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
