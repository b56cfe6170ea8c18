/*
 * Builder for ValueListProto that starts from zzdi(). zzb calls zzB(), then hands the values to
 * ValueListProto.zzs1.
 */
package com.google.android.gms.internal.home;

public final class ValueListProtoBuilder extends zzbrk<ValueListProto, ValueListProtoBuilder> implements zzbsw {
    ValueListProtoBuilder() {
        super(ValueListProto.zzdi());
    }

    public final ValueListProtoBuilder zzb(Iterable value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

}
