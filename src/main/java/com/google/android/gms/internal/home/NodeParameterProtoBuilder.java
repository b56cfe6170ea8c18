/*
 * Chained setters for NodeParameterProto, each calling zzB and then one zzs setter. zza sets the
 * id case. zzb, zzc and zzd share one case slot, so the last one called wins: zzb followed by zzc
 * leaves only the string reference.
 */
package com.google.android.gms.internal.home;

public final class NodeParameterProtoBuilder extends zzbrk<NodeParameterProto, NodeParameterProtoBuilder> implements zzbsw {
    NodeParameterProtoBuilder() {
        super(NodeParameterProto.zzdi());
    }

    public final NodeParameterProtoBuilder zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final NodeParameterProtoBuilder zzb(zzbdi value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final NodeParameterProtoBuilder zzc(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final NodeParameterProtoBuilder zzd(AutomationExpressionProto value) {
        zzB();
        zza.zzs4(value);
        return this;
    }

}
