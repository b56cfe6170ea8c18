/*
 * For each emitted list of trait ids, loads feature consent statuses id by id and emits the first
 * data the ConsentRepository returns. Unlike the single-id collector, it emits no empty fallback
 * when nothing is found.
 */
package com.google.android.gms.internal.home;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class FirstFeatureStatusesCollector implements FlowCollector {
    final FlowCollector zza;
    final ConsentRepository zzb;

    public FirstFeatureStatusesCollector(FlowCollector flowCollector, ConsentRepository consentRepository) {
        this.zza = flowCollector;
        this.zzb = consentRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FeatureConsentData featureConsentData;
        List list = (List) value;
        FlowCollector flowCollector = this.zza;
        ConsentRepository consentRepository = this.zzb;
        // The scan stops at the first non-null result. With ids [x, y] where only x has data, y is
        // never queried.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                featureConsentData = null;
                break;
            }
            zzbpj traitId = (zzbpj) it.next();
            featureConsentData = consentRepository.loadFeatureStatuses(traitId, consentRepository.getHomeManager());
            if (featureConsentData != null) {
                break;
            }
        }
        // If the list is empty or every lookup returns null, the list is dropped without any emit.
        if (featureConsentData == null) {
            Object unit = Unit.INSTANCE;
            return Unit.INSTANCE;
        }
        // The value cast to List must hold zzbpj elements; any other type throws
        // ClassCastException before this point.
        Object emit = flowCollector.emit(featureConsentData, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
