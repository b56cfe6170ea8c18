/*
 * Narrows each emitted set of Room values to the rooms whose structure id equals the id of the
 * StructureImpl in zzb. It forwards the result through zza as a set, one emission per upstream
 * set.
 */
package com.google.android.gms.internal.home;

import com.google.home.Id;
import com.google.home.Room;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class StructureRoomsCollector implements FlowCollector {
    final FlowCollector zza;
    final StructureImpl zzb;

    public StructureRoomsCollector(FlowCollector flowCollector, StructureImpl structure) {
        this.zza = flowCollector;
        this.zzb = structure;
    }

    // Keeps only the rooms that belong to this structure.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Iterable rooms = (Set) value;
        Collection matching = new ArrayList<>();
        for (Object element : rooms) {
            // The room's structure id is the receiver of equals, so every room is expected to
            // carry a non-null structure id here. The structure id itself may be null without
            // harm.
            if (HomeObjectIds.structureIdOf((Room) element).equals(HomeObjectIds.idOf(this.zzb))) {
                matching.add(element);
            }
        }
        Object result = this.zza.emit(CollectionsKt.toSet(matching), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
