package com.google.android.gms.internal.home;

import com.google.home.Room;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow of the rooms in one structure; each upstream set is filtered through zzaee.
 */
public final class zzaef implements Flow<Set<Room>> {
    final Flow zza;
    final StructureImpl zzb;

    public zzaef(Flow flow, StructureImpl structure) {
        this.zza = flow;
        this.zzb = structure;
    }

    @Override
    public final Object collect(FlowCollector<? super Set<Room>> flowCollector, Continuation<? super Unit> continuation) {
        Object result = this.zza.collect(new zzaee(flowCollector, this.zzb), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
