/*
 * Builds a ValueMapProto: zzb calls zzB(), then passes an Iterable to the held message's zzs1,
 * which feeds it into the entry list.
 */
package com.google.android.gms.internal.home;

public final class ValueMapProtoBuilder extends zzbrk<ValueMapProto, ValueMapProtoBuilder> implements zzbsw {
    ValueMapProtoBuilder() {
        super(ValueMapProto.zzdi());
    }

    public final ValueMapProtoBuilder zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
