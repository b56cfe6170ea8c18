/*
 * A message carrying a string zzd and a list zze. Setting the string through zzf also sets bit 0x1
 * in zzb, while the list has no bit and grows only through zzg. The static block creates the
 * single default instance zzf, which zzh returns, zzc parses against, and zzd turns into a zzblv
 * builder.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzblw extends zzbrq implements zzbsw {
    private zzbsc zze;
    private String zzd;
    private int zzb;
    private static final zzblw zzf;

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
     * Before appending with zzbps.zzae, the list is replaced by zzbrq.zzaA's result if zza()
     * returns false for it.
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
                return new zzblw();
            case 5: 
                return new zzblv(null);
            case 6: 
                return zzf;
            default:
                return null;
        }
    }

    public static zzblw zzc(byte[] data) throws zzbsi {
        return (zzblw)zzbrq.zzaD(zzf, data);
    }

    public static zzblv zzd() {
        return (zzblv)zzf.zzam();
    }

    public static zzblw zzh() {
        return zzf;
    }

    /**
     * Fresh messages start with "" and the list from zzbrq.zzaz, so neither getter yields null.
     */
    private zzblw() {
        this.zzd = "";
        this.zze = zzbrq.zzaz();
    }

    static {
        zzblw instance = new zzblw();
        zzf = instance;
        zzbrq.zzas(zzblw.class, instance);
    }
}
