/*
 * Turns each upstream value into a UserApplicationSettings and forwards it to the downstream
 * collector zza. A non-null value is converted by ObjectDataConverter with zzb's home manager, and
 * null is forwarded as null.
 */
package com.google.android.gms.internal.home;

import com.google.home.google.UserApplicationSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class UserApplicationSettingsCollector implements FlowCollector {
    final FlowCollector zza;
    final ConsentRepository zzb;

    public UserApplicationSettingsCollector(FlowCollector flowCollector, ConsentRepository consentRepository) {
        this.zza = flowCollector;
        this.zzb = consentRepository;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UserApplicationSettings userApplicationSettingsData;
        // A non-null value that is not a zzbpj throws ClassCastException here.
        zzbpj traitId = (zzbpj) value;
        if (traitId != null) {
            userApplicationSettingsData = ObjectDataConverter.INSTANCE.toUserApplicationSettings(traitId, this.zzb.getHomeManager());
        } else {
            userApplicationSettingsData = null;
        }
        Object emit = this.zza.emit(userApplicationSettingsData, continuation);
        // If the downstream emit suspends, the COROUTINE_SUSPENDED marker is returned as is.
        // Otherwise emit returns Unit.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
