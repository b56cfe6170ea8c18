/*
 * Message of three strings, each initialized to empty. The static block registers its one default
 * instance, which both zzf and zzj return, and zzd derives a zzbjh builder from it. Reads go
 * through zza, zzb and zzc, and writes through zzg, zzh and zzi.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbji extends zzbrq implements zzbsw {
    private static final zzbji zzf;
    private String zzb = "";
    private String zzd = "";
    private String zze = "";

    static {
        zzbji instance = new zzbji();
        zzf = instance;
        zzbrq.zzas(zzbji.class, instance);
    }

    private zzbji() {
    }

    public static zzbjh zzd() {
        return (zzbjh) zzf.zzam();
    }

    public static zzbji zzf() {
        return zzf;
    }

    public static zzbji zzj() {
        return zzf;
    }

    public final String zza() {
        return this.zzb;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final String zzc() {
        return this.zze;
    }

    // Returns the schema, a new instance, a new builder or the default instance, by method code.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Offset by one: method 5 yields code 4 and a new zzbjh, and method 3 yields code 2 and
        // the schema built by zzbrq.zzat. Any method outside 3 to 6 gives null.
        int code = method - 1;
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return null;
                    }
                    return zzf;
                }
                return new zzbjh(null);
            }
            return new zzbji();
        }
        return zzbrq.zzat(zzf, "", new Object[]{"", "", ""});
    }

    public final void zzg(String value) {
        // A NullPointerException here leaves the old value in place.
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzi(String value) {
        Objects.requireNonNull(value);
        this.zze = value;
    }
}
