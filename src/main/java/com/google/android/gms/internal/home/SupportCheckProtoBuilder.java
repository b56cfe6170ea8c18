/*
 * Builds SupportCheckProto from its default instance; zzb and zzc fill one shared oneof.
 */
package com.google.android.gms.internal.home;

public final class SupportCheckProtoBuilder extends zzbrk<SupportCheckProto, SupportCheckProtoBuilder> implements zzbsw {
    SupportCheckProtoBuilder() {
        super(SupportCheckProto.zzi());
    }

    public final SupportCheckProtoBuilder zza(SupportTypeProto value) {
        zzB();
        zza.zzf(value);
        return this;
    }

    public final SupportCheckProtoBuilder zzb(String value) {
        zzB();
        zza.zzg(value);
        return this;
    }

    public final SupportCheckProtoBuilder zzc(String value) {
        zzB();
        // Overwrites any trait from zzb, since zzh moves the oneof case to 3.
        zza.zzh(value);
        return this;
    }
}
