/*
 * Narrows each emitted set of NodeCandidate values to those whose entity has the same id as zzb,
 * then emits that subset downstream as a set. The result is always emitted, even when it is empty.
 */
package com.google.android.gms.internal.home;

import com.google.home.HasId;
import com.google.home.Id;
import com.google.home.automation.NodeCandidate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EntityCandidatesCollector implements FlowCollector {
    final FlowCollector zza;
    final HasId zzb;

    public EntityCandidatesCollector(FlowCollector flowCollector, HasId hasId) {
        this.zza = flowCollector;
        this.zzb = hasId;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a Set, and any other type makes this cast throw ClassCastException.
        Iterable iterable = (Set) value;
        Collection collection = new ArrayList();
        // Keep only the candidates whose entity has the wanted id.
        for (Object element : iterable) {
            // Both sides are converted with HomeObjectIds.idOf. zzb's id is recomputed for every
            // element.
            if (HomeObjectIds.idOf(((NodeCandidate) element).getEntity()).equals(HomeObjectIds.idOf(this.zzb))) {
                collection.add(element);
            }
        }
        // Example: given three candidates of which two share zzb's id, a two-element set goes
        // downstream; with no match, an empty set is emitted.
        Iterable matching = CollectionsKt.toSet(collection);
        Object emit = this.zza.emit(matching, continuation);
        // Returning the marker lets the downstream emit suspend this collection.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
