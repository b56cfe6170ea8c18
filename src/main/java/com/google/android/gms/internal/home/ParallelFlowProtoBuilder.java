/*
 * Fills a ParallelFlowProto's AutomationNodeProto list and JoinSemanticTypeProto, calling zzB
 * before each change.
 */
package com.google.android.gms.internal.home;

public final class ParallelFlowProtoBuilder extends zzbrk<ParallelFlowProto, ParallelFlowProtoBuilder> implements zzbsw {
    ParallelFlowProtoBuilder() {
        super(ParallelFlowProto.zzdi());
    }

    public final ParallelFlowProtoBuilder zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    /**
     * A null value throws NullPointerException at getNumber; only the enum's number is stored.
     */
    public final ParallelFlowProtoBuilder zzc(JoinSemanticTypeProto value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
