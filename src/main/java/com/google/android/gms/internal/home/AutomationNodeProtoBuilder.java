/*
 * Builds an AutomationNodeProto: zza and zzb set the two strings, and zzc through zzn each set one
 * node kind. All kinds share the slot zzo0 and the tag zzc0, so only the last kind set is kept.
 * Every setter calls zzB, rejects null and returns this.
 */
package com.google.android.gms.internal.home;

public final class AutomationNodeProtoBuilder extends zzbrk<AutomationNodeProto, AutomationNodeProtoBuilder> implements zzbsw {
    AutomationNodeProtoBuilder() {
        super(AutomationNodeProto.zzdi());
    }

    public final AutomationNodeProtoBuilder zza(String value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    /**
     * Tags the node 3. Example: calling zzc(seq) and then zzd(par) leaves zzc0 at 4. The message's
     * zzF then gives 2, and its zzc getter returns the SequentialFlowProto default instead of seq.
     */
    public final AutomationNodeProtoBuilder zzc(SequentialFlowProto value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzd(ParallelFlowProto value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zze(SelectFlowProto value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzf(IfFlowProto value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzg(ManualStarterProto value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

    /**
     * zzh, zzi and zzk all take NodeTargetProto but store tags 8, 9 and 11, which the message
     * reads back through zzi, zzj and zzn.
     */
    public final AutomationNodeProtoBuilder zzh(NodeTargetProto value) {
        zzB();
        zza.zzs8(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzi(NodeTargetProto value) {
        zzB();
        zza.zzs9(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzj(ConditionProto value) {
        zzB();
        zza.zzs10(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzk(NodeTargetProto value) {
        zzB();
        zza.zzs11(value);
        return this;
    }

    /**
     * zzl and zzm both take zzbqx; only their tags, 12 and 13, keep them apart.
     */
    public final AutomationNodeProtoBuilder zzl(zzbqx value) {
        zzB();
        zza.zzs12(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzm(zzbqx value) {
        zzB();
        zza.zzs13(value);
        return this;
    }

    public final AutomationNodeProtoBuilder zzn(AssignmentProto value) {
        zzB();
        zza.zzs14(value);
        return this;
    }

}
