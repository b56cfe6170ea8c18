/*
 * Its one method zzb calls zzB(), then hands the Iterable to the filter's package-private zzh.
 */
package com.google.android.gms.internal.home;

public final class ReduceObjectFilterProtoBuilder extends zzbrk<ReduceObjectFilterProto, ReduceObjectFilterProtoBuilder> implements zzbsw {
    ReduceObjectFilterProtoBuilder() {
        super(ReduceObjectFilterProto.zzg());
    }

    public final ReduceObjectFilterProtoBuilder zzb(Iterable values) {
        zzB();
        zza.zzh(values);
        return this;
    }
}
