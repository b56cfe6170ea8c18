/*
 * Builds a VendorInfoProto through six chained setters. Each calls zzB(), then calls one setter on
 * the held message. The superclass is raw, so each call casts zza to VendorInfoProto.
 */
package com.google.android.gms.internal.home;

// The builder of VendorInfoProto.
public final class VendorInfoProtoBuilder extends zzbrk implements zzbsw {
    /**
     * Starts from the shared default instance that VendorInfoProto.zzi() returns.
     */
    public VendorInfoProtoBuilder(byte[] marker) {
        super(VendorInfoProto.zzi());
    }

    public final VendorInfoProtoBuilder zza(int value) {
        zzB();
        ((VendorInfoProto) zza).zzj(value);
        return this;
    }

    /**
     * The string setters zzb through zze go through the message's Objects.requireNonNull, so a
     * null value throws NullPointerException before any field changes.
     */
    public final VendorInfoProtoBuilder zzb(String value) {
        zzB();
        ((VendorInfoProto) zza).zzk(value);
        return this;
    }

    public final VendorInfoProtoBuilder zzc(String value) {
        zzB();
        ((VendorInfoProto) zza).zzl(value);
        return this;
    }

    public final VendorInfoProtoBuilder zzd(String value) {
        zzB();
        ((VendorInfoProto) zza).zzm(value);
        return this;
    }

    public final VendorInfoProtoBuilder zze(String value) {
        zzB();
        ((VendorInfoProto) zza).zzn(value);
        return this;
    }

    public final VendorInfoProtoBuilder zzf(int value) {
        zzB();
        ((VendorInfoProto) zza).zzo(value);
        return this;
    }
}
