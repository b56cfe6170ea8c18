/*
 * Builds a ConditionProto from its default instance. zza and zzb fill the same one-of slot, so the
 * last call wins; zzd sets the duration, and each setter rejects null.
 */
package com.google.android.gms.internal.home;

public final class ConditionProtoBuilder extends zzbrk<ConditionProto, ConditionProtoBuilder> implements zzbsw {
    ConditionProtoBuilder() {
        super(ConditionProto.zzdi());
    }

    public final ConditionProtoBuilder zza(AutomationExpressionProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final ConditionProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final ConditionProtoBuilder zzd(zzbqx value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
