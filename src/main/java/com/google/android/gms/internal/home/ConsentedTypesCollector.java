/*
 * Maps each upstream zzbpj to the set of consented device types that the repository zzb loads for
 * it with its home manager, then emits that set to zza. A null value, a null result or a null type
 * set each give the empty set, so downstream always receives a non-null Set.
 */
package com.google.android.gms.internal.home;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConsentedTypesCollector implements FlowCollector {
    final FlowCollector zza;
    final ConsentRepository zzb;

    public ConsentedTypesCollector(FlowCollector flowCollector, ConsentRepository consentRepository) {
        this.zza = flowCollector;
        this.zzb = consentRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Set consentedDeviceTypes;
        zzbpj traitId = (zzbpj) value;
        Set set = SetsKt.emptySet();
        // Example: a null value skips the lookup and emits the empty set assigned above.
        if (traitId != null) {
            ConsentedDeviceTypesData consentedDeviceTypesData = this.zzb.loadConsentedTypes(traitId, this.zzb.getHomeManager());
            if (consentedDeviceTypesData == null || (consentedDeviceTypes = consentedDeviceTypesData.getConsentedTypes()) == null) {
                set = SetsKt.emptySet();
            } else {
                set = consentedDeviceTypes;
            }
        }
        // Returns COROUTINE_SUSPENDED when the downstream emit suspends, so the caller suspends
        // too; otherwise emission is finished and Unit is returned.
        Object emit = this.zza.emit(set, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
