/*
 * Sets one of five OperandProto kinds; every setter overwrites the one shared slot, so only the
 * last call counts.
 */
package com.google.android.gms.internal.home;

public final class OperandProtoBuilder extends zzbrk<OperandProto, OperandProtoBuilder> implements zzbsw {
    OperandProtoBuilder() {
        super(OperandProto.zzdi());
    }

    public final OperandProtoBuilder zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final OperandProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final OperandProtoBuilder zzd(AutomationExpressionProto value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    /**
     * For example, zzb("x") then zze(5) leaves zzq() at 4, and the message's zzc() returns an
     * empty string.
     */
    public final OperandProtoBuilder zze(int value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final OperandProtoBuilder zzf(String value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    /**
     * Reads without calling zzB; gives the default expression unless an expression was set last.
     */
    public final AutomationExpressionProto zzc() {
        return zza.zzf();
    }

}
