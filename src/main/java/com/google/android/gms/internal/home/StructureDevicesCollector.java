/*
 * Narrows each emitted set of HomeDevice values to those whose structure id equals the id of the
 * StructureImpl in zzb. It then passes that subset downstream through zza as a set, emitting once
 * per upstream set.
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

public final class StructureDevicesCollector implements FlowCollector {
    final FlowCollector zza;
    final StructureImpl zzb;

    public StructureDevicesCollector(FlowCollector flowCollector, StructureImpl structure) {
        this.zza = flowCollector;
        this.zzb = structure;
    }

    // Keeps only the devices that belong to this structure.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Iterable devices = (Set) value;
        Collection matching = new ArrayList<>();
        for (Object element : devices) {
            String structureId_JizaUOo = HomeObjectIds.structureIdOf((HomeDevice) element);
            String id_sJHuco4 = HomeObjectIds.idOf(this.zzb);
            // A device whose structure id is null never matches, even when the structure's own id
            // is also null, because the null check comes before equals.
            if (structureId_JizaUOo != null && structureId_JizaUOo.equals(id_sJHuco4)) {
                matching.add(element);
            }
        }
        // An upstream set with no matching devices still leads to an empty set downstream. A
        // suspended emit hands back COROUTINE_SUSPENDED as is.
        Object result = this.zza.emit(CollectionsKt.toSet(matching), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
