/*
 * Filters an upstream flow of device sets down to one structure's devices. Each collect call wraps
 * the downstream collector in a new StructureDevicesCollector. That collector drops devices whose
 * structure id differs from zzb's id, and it still emits an empty set.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow of the devices in one structure; each upstream set is filtered through StructureDevicesCollector.
 */
public final class StructureDevicesFlow implements Flow {
    final Flow zza;
    final StructureImpl zzb;

    public StructureDevicesFlow(Flow flow, StructureImpl structure) {
        this.zza = flow;
        this.zzb = structure;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        StructureImpl structure = this.zzb;
        StructureDevicesCollector filterCollector = new StructureDevicesCollector(flowCollector, structure);
        Object result = this.zza.collect(filterCollector, continuation);
        // Suspension is passed up unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // Any other result means upstream collection finished, so Unit is returned.
        return Unit.INSTANCE;
    }
}
