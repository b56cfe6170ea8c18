/*
 * A message of one string zzd, flagged by bit 0x1 of zzb when zzf sets it, and one list zze that
 * zzg extends. The constructor gives the string "" and the list the value of zzbrq.zzaz. The
 * static block stores the default instance in zzf and registers it with zzbrq.zzas, and zzc, zzd
 * and zzh all start from that instance.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzblm extends zzbrq implements zzbsw {
    private int zzb;
    private zzbsc zze;
    private String zzd;
    private static final zzblm zzf;

    public final String zza() {
        return this.zzd;
    }

    public final void zzf(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    public final List zzb() {
        return this.zze;
    }

    /**
     * Appending runs on the list returned by zzbrq.zzaA whenever zza() is false for the current
     * one.
     */
    public final void zzg(Iterable values) {
        zzbsc list = this.zze;
        if (!list.zza()) {
            this.zze = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zze);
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
                return new zzblm();
            case 5: 
                return new zzbll(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzblm zzc(byte[] data) throws zzbsi {
        return (zzblm)zzbrq.zzaD(zzf, data);
    }

    public static zzbll zzd() {
        return (zzbll)zzf.zzam();
    }

    public static zzblm zzh() {
        return zzf;
    }

    private zzblm() {
        this.zzd = "";
        this.zze = zzbrq.zzaz();
    }

    static {
        zzblm instance = new zzblm();
        zzf = instance;
        zzbrq.zzas(zzblm.class, instance);
    }
}
