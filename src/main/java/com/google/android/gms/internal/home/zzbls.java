/*
 * A message with two strings and one list: zzg sets zzd and bit 0x1 of zzb, zzi sets zzf and bit
 * 0x2, and zzh appends to zze. The constructor gives both strings "" and the list the value of
 * zzbrq.zzaz, so all three getters return non-null values on a new or default instance. The
 * default instance zzg backs parsing in zzd, builder creation in zzf, and zzj.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbls extends zzbrq implements zzbsw {
    private zzbsc zze;
    private String zzf;
    private String zzd;
    private int zzb;
    private static final zzbls zzg;

    public final String zza() {
        return this.zzd;
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zzd = value;
    }

    public final List zzb() {
        return this.zze;
    }

    /**
     * The append targets the list produced by zzbrq.zzaA when zza() is false on the current one,
     * and otherwise the current list itself.
     */
    public final void zzh(Iterable values) {
        zzbsc list = this.zze;
        if (!list.zza()) {
            this.zze = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zze);
    }

    public final String zzc() {
        return this.zzf;
    }

    public final void zzi(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x2;
        this.zzf = value;
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", "", "", ""
                    };
                return zzbrq.zzat(zzg, "", newMessageInfo);
            case 4:
                return new zzbls();
            case 5: 
                return new zzblr(null);
            case 6: 
                return zzg;
            default:
                return null;
        }
    }

    public static zzbls zzd(byte[] data) throws zzbsi {
        return (zzbls)zzbrq.zzaD(zzg, data);
    }

    public static zzblr zzf() {
        return (zzblr)zzg.zzam();
    }

    public static zzbls zzj() {
        return zzg;
    }

    private zzbls() {
        this.zzd = "";
        this.zze = zzbrq.zzaz();
        this.zzf = "";
    }

    static {
        zzbls instance = new zzbls();
        zzg = instance;
        zzbrq.zzas(zzbls.class, instance);
    }
}
