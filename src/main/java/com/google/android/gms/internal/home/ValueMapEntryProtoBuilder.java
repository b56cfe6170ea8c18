/*
 * Builds a ValueMapEntryProto: each setter calls zzB() first, then hands its zzbdi value to a
 * setter on the held message zza, and returns this builder.
 */
package com.google.android.gms.internal.home;

public final class ValueMapEntryProtoBuilder extends zzbrk<ValueMapEntryProto, ValueMapEntryProtoBuilder> implements zzbsw {
    ValueMapEntryProtoBuilder() {
        super(ValueMapEntryProto.zzdi());
    }

    public final ValueMapEntryProtoBuilder zza(zzbdi value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final ValueMapEntryProtoBuilder zzb(zzbdi value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
