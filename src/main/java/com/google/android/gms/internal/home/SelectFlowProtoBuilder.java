/*
 * Builder for SelectFlowProto, seeded with its default instance from zzdi(); zzb calls zzB() and
 * then hands the values to the message's zzs1.
 */
package com.google.android.gms.internal.home;

public final class SelectFlowProtoBuilder extends zzbrk<SelectFlowProto, SelectFlowProtoBuilder> implements zzbsw {
    SelectFlowProtoBuilder() {
        super(SelectFlowProto.zzdi());
    }

    public final SelectFlowProtoBuilder zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
