/*
 * A message of two strings, each starting as "" and flagged in zzb once set: bit 0x1 for zzd
 * through zzf, and bit 0x2 for zze through zzg. zzd() and zzh() both return the same default
 * instance zzf, which other messages here use as the fallback for an unset zzblj field. zzc()
 * derives a zzbli builder from that instance.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzblj extends zzbrq implements zzbsw {
    private String zzd;
    private String zze;
    private int zzb;
    private static final zzblj zzf;

    public final String zza() {
        return this.zzd;
    }

    public final void zzf(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    public final String zzb() {
        return this.zze;
    }

    /**
     * Null is rejected before the bit is set, so a failed call leaves zzb and zze unchanged.
     */
    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x2;
        this.zze = value;
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", "", ""
                    };
                return zzbrq.zzat(zzf, "", newMessageInfo);
            case 4:
                return new zzblj();
            case 5: 
                return new zzbli(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzbli zzc() {
        return (zzbli)zzf.zzam();
    }

    public static zzblj zzd() {
        return zzf;
    }

    public static zzblj zzh() {
        return zzf;
    }

    private zzblj() {
        this.zzd = "";
        this.zze = "";
    }

    static {
        zzblj instance = new zzblj();
        zzf = instance;
        zzbrq.zzas(zzblj.class, instance);
    }
}
