/*
 * Filters each emitted set of HomeDevice values down to those whose structure id and room id both
 * match the RoomImpl in zzb. It forwards the survivors as a new set to the downstream collector in
 * zza. RoomDevicesFlow creates one of these for each collection.
 */
package com.google.android.gms.internal.home;

import com.google.home.HomeDevice;
import com.google.home.Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class RoomDevicesCollector implements FlowCollector {
    final FlowCollector zza;
    final RoomImpl zzb;

    public RoomDevicesCollector(FlowCollector flowCollector, RoomImpl room) {
        this.zza = flowCollector;
        this.zzb = room;
    }

    // Keeps only the devices in this room of this room's structure.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Iterable devices = (Set) value;
        Collection matching = new ArrayList<>();
        for (Object element : devices) {
            HomeDevice device = (HomeDevice) element;
            String structureId_JizaUOo = HomeObjectIds.structureIdOf(device);
            RoomImpl room = this.zzb;
            String structureId_sJHuco4 = HomeObjectIds.structureIdOf(room);
            // A device with a null structure id is dropped. The structure check runs first, so a
            // device whose room id matches but whose structure differs is still excluded.
            if (structureId_JizaUOo == null || !structureId_JizaUOo.equals(structureId_sJHuco4)) {
                continue;
            }
            String roomId_JizaUOo = HomeObjectIds.roomIdOf(device);
            String id_sJHuco4 = HomeObjectIds.idOf(room);
            if (roomId_JizaUOo == null || !roomId_JizaUOo.equals(id_sJHuco4)) {
                continue;
            }
            matching.add(element);
        }
        // Each upstream set produces exactly one downstream emission, even an empty set when
        // nothing matches. A suspended downstream emit returns COROUTINE_SUSPENDED unchanged so
        // the coroutine can resume later.
        Object result = this.zza.emit(CollectionsKt.toSet(matching), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
