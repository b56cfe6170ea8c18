package com.google.android.gms.internal.home;

import java.util.Objects;

public final class VendorInfoProto extends zzbrq implements zzbsw {
    private static final VendorInfoProto zzi;
    private int zzb;
    private String zze = "";
    private String zzf = "";
    private String zzd = "";
    private String zzg = "";
    private int zzh;

    static {
        VendorInfoProto instance = new VendorInfoProto();
        zzi = instance;
        zzbrq.zzas(VendorInfoProto.class, instance);
    }

    private VendorInfoProto() {
    }

    public static VendorInfoProtoBuilder zzh() {
        return (VendorInfoProtoBuilder) zzi.zzam();
    }

    public static VendorInfoProto zzi() {
        return zzi;
    }

    public static VendorInfoProto zzp() {
        return zzi;
    }

    public final int zza() {
        return this.zzb;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final String zzc() {
        return this.zze;
    }

    public final String zzd() {
        return this.zzf;
    }

    // Dispatches on the message method index.
    @Override
    public final Object zze(int i, Object first, Object second) {
        int methodIndex = i - 1;
        if (methodIndex == 2) {
            // 1 vendor id, 2 vendor name, 3 legal name, 4 preferred name, 5 landing page URL, 6 schema
            // version; field numbers chosen here.
            return zzat(zzi, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004",
                    new Object[]{"zzb", "zzd", "zze", "zzf", "zzg", "zzh"});
        } else if (methodIndex == 3) {
            return new VendorInfoProto();
        } else {
            if (methodIndex == 4) {
                return new VendorInfoProtoBuilder(null);
            }
            if (methodIndex != 5) {
                return null;
            }
            return zzi;
        }
    }

    public final String zzf() {
        return this.zzg;
    }

    public final int zzg() {
        return this.zzh;
    }

    public final void zzj(int value) {
        this.zzb = value;
    }

    public final void zzk(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzl(String value) {
        Objects.requireNonNull(value);
        this.zze = value;
    }

    public final void zzm(String value) {
        Objects.requireNonNull(value);
        this.zzf = value;
    }

    public final void zzo(int value) {
        this.zzh = value;
    }

    public final void zzn(String value) {
        Objects.requireNonNull(value);
        this.zzg = value;
    }
}
