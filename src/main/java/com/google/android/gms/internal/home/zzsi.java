package com.google.android.gms.internal.home;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class zzsi implements FlowCollector {
    final FlowCollector zza;
    final zzsp zzb;

    public zzsi(FlowCollector flowCollector, zzsp consentRepository) {
        this.zza = flowCollector;
        this.zzb = consentRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        zzry consentedDeviceTypesData;
        List list = (List) value;
        FlowCollector flowCollector = this.zza;
        zzsp consentRepository = this.zzb;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                consentedDeviceTypesData = null;
                break;
            }
            zzbpj traitId = (zzbpj) it.next();
            consentedDeviceTypesData = zzsp.zze(consentRepository, traitId, zzsp.zzf(consentRepository));
            if (consentedDeviceTypesData != null) {
                break;
            }
        }
        if (consentedDeviceTypesData == null) {
            Object unit = Unit.INSTANCE;
            return Unit.INSTANCE;
        }
        Object emit = flowCollector.emit(consentedDeviceTypesData, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
