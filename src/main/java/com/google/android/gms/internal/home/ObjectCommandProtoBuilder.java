/*
 * Fills an ObjectCommandProto with a string, a zzbpy value and a boolean, calling zzB before each
 * change.
 */
package com.google.android.gms.internal.home;

public final class ObjectCommandProtoBuilder extends zzbrk<ObjectCommandProto, ObjectCommandProtoBuilder> implements zzbsw {
    ObjectCommandProtoBuilder() {
        super(ObjectCommandProto.zzg());
    }

    /**
     * A null string throws NullPointerException from the getClass check in zzh.
     */
    public final ObjectCommandProtoBuilder zza(String value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final ObjectCommandProtoBuilder zzb(zzbpy value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final ObjectCommandProtoBuilder zzc(boolean value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}
