/*
 * Turns every emission from upstream into one call of zzc. That call gets the list zzd and a zzacb
 * built from the owner zzb, and its result goes downstream.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class zzzy implements FlowCollector {
    final FlowCollector zza;
    final zzaab zzb;
    final Function2 zzc;
    final List zzd;

    public zzzy(FlowCollector flowCollector, zzaab owner, Function2 function2, List list) {
        this.zza = flowCollector;
        this.zzb = owner;
        this.zzc = function2;
        this.zzd = list;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Map idToChildren = (Map) obj;
        zzaab owner = this.zzb;
        // The map's content plays no part in the result; each emission builds a new zzacb from the
        // owner, the value of owner.zzb().zzm().zzb() read at that moment, and a new zzzv, so none
        // of these objects is reused across emissions.
        Object objInvoke = this.zzc.invoke(this.zzd, new zzacb(owner, owner.zzb().zzm().zzb(), new zzzv(owner, null)));
        Object objEmit = this.zza.emit(objInvoke, continuation);
        // A suspended downstream emit is passed back as is; otherwise emit reports Unit.
        if (objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objEmit;
        }
        return Unit.INSTANCE;
    }
}
