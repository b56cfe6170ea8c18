/*
 * Wraps an upstream Flow of device sets and keeps the RoomImpl it filters for. Each collect call
 * starts its own collection of zza through a fresh filtering collector, and nothing is kept
 * between collectors.
 */
package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow of the devices in one room; each upstream set is filtered through RoomDevicesCollector.
 */
public final class RoomDevicesFlow implements Flow {
    final Flow zza;
    final RoomImpl zzb;

    public RoomDevicesFlow(Flow flow, RoomImpl room) {
        this.zza = flow;
        this.zzb = room;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        RoomImpl room = this.zzb;
        RoomDevicesCollector filterCollector = new RoomDevicesCollector(flowCollector, room);
        // The upstream's COROUTINE_SUSPENDED marker is passed straight back. Any other result
        // means collection has finished, so Unit is returned.
        Object result = this.zza.collect(filterCollector, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
