/*
 * A message with one string field zzd, kept at "" until zzd(String) stores a non-null value and
 * sets bit 0x1 in zzb. A single default instance is created in the static block and registered
 * with zzbrq.zzas. zzf() returns it, zzb(byte[]) parses bytes against it and zzc() derives a zzblt
 * builder from it.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzblu extends zzbrq implements zzbsw {
    private String zzd;
    private int zzb;
    private static final zzblu zze;

    public final String zza() {
        return this.zzd;
    }

    /**
     * Objects.requireNonNull throws before the bit is set, so a null call records nothing.
     */
    public final void zzd(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", ""
                    };
                return zzbrq.zzat(zze, "", newMessageInfo);
            case 4:
                return new zzblu();
            case 5: 
                return new zzblt(null);
            case 6: 
                return zze;
            default:
                return null;
        }
    }

    public static zzblu zzb(byte[] data) throws zzbsi {
        return (zzblu)zzbrq.zzaD(zze, data);
    }

    public static zzblt zzc() {
        return (zzblt)zze.zzam();
    }

    public static zzblu zzf() {
        return zze;
    }

    private zzblu() {
        this.zzd = "";
    }

    static {
        zzblu instance = new zzblu();
        zze = instance;
        zzbrq.zzas(zzblu.class, instance);
    }
}
