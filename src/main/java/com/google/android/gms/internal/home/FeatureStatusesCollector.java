/*
 * Turns each emitted trait id into the feature consent statuses stored for it and passes that map
 * downstream. It emits an empty map when the id is null or the repository has no data for it.
 */
package com.google.android.gms.internal.home;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class FeatureStatusesCollector implements FlowCollector {
    final FlowCollector zza;
    final ConsentRepository zzb;

    public FeatureStatusesCollector(FlowCollector flowCollector, ConsentRepository consentRepository) {
        this.zza = flowCollector;
        this.zzb = consentRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Map map;
        zzbpj traitId = (zzbpj) value;
        Map map2 = MapsKt.emptyMap();
        if (traitId != null) {
            // The repository is queried with its own home manager. A null result is handled the
            // same way as a missing id.
            FeatureConsentData featureConsentData = this.zzb.loadFeatureStatuses(traitId, this.zzb.getHomeManager());
            if (featureConsentData != null) {
                map = featureConsentData.getStatuses();
            } else {
                map = MapsKt.emptyMap();
            }
            map2 = map;
        }
        // A suspended emit is returned unchanged so the coroutine can resume; a finished emit
        // gives Unit.
        Object emit = this.zza.emit(map2, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
