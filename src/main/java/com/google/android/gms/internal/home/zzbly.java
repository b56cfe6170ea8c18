/*
 * A message with a single string zzd, which starts as "" and changes only through zzd(String),
 * which also sets bit 0x1 of zzb. The default instance zze is made once in the static block. zzf()
 * returns it, zzb(byte[]) parses bytes against it and zzc() gets a zzblx builder from it.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbly extends zzbrq implements zzbsw {
    private String zzd;
    private int zzb;
    private static final zzbly zze;

    public final String zza() {
        return this.zzd;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    /**
     * Request codes outside 3 to 6 return null.
     */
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
                return new zzbly();
            case 5: 
                return new zzblx(null);
            case 6: 
                return zze;
            default:
                return null;
        }
    }

    public static zzbly zzb(byte[] data) throws zzbsi {
        return (zzbly)zzbrq.zzaD(zze, data);
    }

    public static zzblx zzc() {
        return (zzblx)zze.zzam();
    }

    public static zzbly zzf() {
        return zze;
    }

    private zzbly() {
        this.zzd = "";
    }

    static {
        zzbly instance = new zzbly();
        zze = instance;
        zzbrq.zzas(zzbly.class, instance);
    }
}
