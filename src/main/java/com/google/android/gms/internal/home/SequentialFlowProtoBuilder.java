/*
 * Builder for SequentialFlowProto, seeded with its default instance from zzdi(); zzb calls zzB()
 * and then passes the values to the message's zzs1.
 */
package com.google.android.gms.internal.home;

public final class SequentialFlowProtoBuilder extends zzbrk<SequentialFlowProto, SequentialFlowProtoBuilder> implements zzbsw {
    SequentialFlowProtoBuilder() {
        super(SequentialFlowProto.zzdi());
    }

    public final SequentialFlowProtoBuilder zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
