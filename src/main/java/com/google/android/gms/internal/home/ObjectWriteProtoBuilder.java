/*
 * Fills an ObjectWriteProto with a string, zzbpy values and a boolean, calling zzB before each
 * change and returning the builder.
 */
package com.google.android.gms.internal.home;

public final class ObjectWriteProtoBuilder extends zzbrk<ObjectWriteProto, ObjectWriteProtoBuilder> implements zzbsw {
    ObjectWriteProtoBuilder() {
        super(ObjectWriteProto.zzg());
    }

    public final ObjectWriteProtoBuilder zza(String value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    /**
     * Passes the single value as a one-element list, so it shares the zzj path with zzc.
     */
    public final ObjectWriteProtoBuilder zzb(zzbpy value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final ObjectWriteProtoBuilder zzc(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }

    public final ObjectWriteProtoBuilder zzd(boolean value) {
        zzB();
        zza.zzk(value);
        return this;
    }
}
