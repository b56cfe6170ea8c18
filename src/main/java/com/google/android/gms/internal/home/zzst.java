/*
 * Flow collector that forwards a value downstream only when zztc.zzb returns true for it and the
 * stored flag. Values that fail the test are silently skipped, with Unit returned.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class zzst implements FlowCollector {
    final FlowCollector zza;
    final boolean zzb;

    public zzst(FlowCollector flowCollector, boolean enabled) {
        this.zza = flowCollector;
        this.zzb = enabled;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every value is cast to zzxr, so a value of any other type throws ClassCastException.
        if (zztc.zzb((zzxr) value, this.zzb)) {
            Object emit = this.zza.emit(value, continuation);
            // A suspended downstream emit is passed back so the coroutine can resume later.
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
        }
        return Unit.INSTANCE;
    }
}
