/*
 * Chained setters for NodeTargetProto, each calling zzB and then one zzs setter. zza, zzb and zzc
 * fill the first case slot, and zzd, zze and zzf fill the second. Within each group the last call
 * wins: zza followed by zzb keeps only the string. zzh passes its values to the message's
 * parameter list through zzs7.
 */
package com.google.android.gms.internal.home;

public final class NodeTargetProtoBuilder extends zzbrk<NodeTargetProto, NodeTargetProtoBuilder> implements zzbsw {
    NodeTargetProtoBuilder() {
        super(NodeTargetProto.zzdi());
    }

    public final NodeTargetProtoBuilder zza(EntityProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final NodeTargetProtoBuilder zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final NodeTargetProtoBuilder zzc(AutomationExpressionProto value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final NodeTargetProtoBuilder zzd(String value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

    public final NodeTargetProtoBuilder zze(String value) {
        zzB();
        zza.zzs5(value);
        return this;
    }

    public final NodeTargetProtoBuilder zzf(String value) {
        zzB();
        zza.zzs6(value);
        return this;
    }

    public final NodeTargetProtoBuilder zzh(Iterable value) {
        zzB();
        zza.zzs7(value);
        return this;
    }

}
