/*
 * Builds an AutomationExpressionProto from its default instance. Each setter calls zzB, writes
 * through the message's zzs methods and returns this.
 */
package com.google.android.gms.internal.home;

public final class AutomationExpressionProtoBuilder extends zzbrk<AutomationExpressionProto, AutomationExpressionProtoBuilder> implements zzbsw {
    AutomationExpressionProtoBuilder() {
        super(AutomationExpressionProto.zzdi());
    }

    public final AutomationExpressionProtoBuilder zza(ExpressionOperatorProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final AutomationExpressionProtoBuilder zzd(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final AutomationExpressionProtoBuilder zze(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final java.util.List<OperandProto> zzb() {
        return zza.zzb();
    }

    /**
     * Wraps the single operand in a one-element list so it takes the same path as zzd and zzs2.
     * zzs2 swaps in a mutable copy of the operand list before handing it to zzbps.zzae.
     */
    public final AutomationExpressionProtoBuilder zzc(OperandProto value) {
        return zzd(java.util.Collections.singletonList(value));
    }

}
