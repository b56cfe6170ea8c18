/*
 * Builds a SolarTimeProto from its default instance; each setter calls zzB, writes one field of
 * zza and returns this for chaining.
 */
package com.google.android.gms.internal.home;

public final class SolarTimeProtoBuilder extends zzbrk<SolarTimeProto, SolarTimeProtoBuilder> implements zzbsw {
    SolarTimeProtoBuilder() {
        super(SolarTimeProto.zzdi());
    }

    public final SolarTimeProtoBuilder zza(SolarTimeTypeProto value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final SolarTimeProtoBuilder zzb(zzbqx value) {
        zzB();
        // A null value throws NullPointerException inside zzs2.
        zza.zzs2(value);
        return this;
    }

}
