/*
 * Chained setters for an IfFlowProto: zza sets the first branch, zzc the else-if branches and zzd
 * the else node. Each calls zzB before it touches the message.
 */
package com.google.android.gms.internal.home;

public final class IfFlowProtoBuilder extends zzbrk<IfFlowProto, IfFlowProtoBuilder> implements zzbsw {
    IfFlowProtoBuilder() {
        super(IfFlowProto.zzdi());
    }

    public final IfFlowProtoBuilder zza(IfBranchProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final IfFlowProtoBuilder zzc(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final IfFlowProtoBuilder zzd(AutomationNodeProto value) {
        zzB();
        // Setting the else node makes the message's zzc() return true.
        zza.zzs3(value);
        return this;
    }

}
