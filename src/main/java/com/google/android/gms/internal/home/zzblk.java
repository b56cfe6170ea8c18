/*
 * A message with two list fields, zzd and zzf, plus a string zze whose presence is bit 0x1 of zzb.
 * Both lists start from zzbrq.zzaz and grow through the same replace-then-append step in zzg and
 * zzi. Its info array also names zzbla and FeatureConsentStatusProto, and its builder type is
 * zzblb. The static block registers the default instance a second time through zzbrq.zzau.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzblk extends zzbrq implements zzbsw {
    private static final zzblk zzg;
    private String zze;
    private zzbsc zzd;
    private zzbsc zzf;
    private int zzb;

    public final List zza() {
        return this.zzd;
    }

    /**
     * If the list's zza() reports false, zzd is swapped for the list zzbrq.zzaA returns before
     * zzbps.zzae appends the values.
     */
    public final void zzg(Iterable values) {
        zzbsc list = this.zzd;
        if (!list.zza()) {
            this.zzd = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zzd);
    }

    public final String zzb() {
        return this.zze;
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 0x1;
        this.zze = value;
    }

    public final List zzc() {
        return this.zzf;
    }

    public final void zzi(Iterable values) {
        zzbsc list = this.zzf;
        if (!list.zza()) {
            this.zzf = zzbrq.zzaA(list);
        }
        zzbps.zzae(values, this.zzf);
    }

    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        switch (method) {
            case 3:
                Object[] newMessageInfo = 
                    {
                        "", "", zzbla.class, "", "", FeatureConsentStatusProto.class
                    };
                return zzbrq.zzat(zzg, "", newMessageInfo);
            case 4:
                return new zzblk();
            case 5: 
                return new zzblb(null);
            case 6: 
                return zzg;
            default:
                return null;
        }
    }

    public static zzblk zzd(byte[] data) throws zzbsi {
        return (zzblk)zzbrq.zzaD(zzg, data);
    }

    public static zzblb zzf() {
        return (zzblb)zzg.zzam();
    }

    public static zzblk zzj() {
        return zzg;
    }

    private zzblk() {
        this.zzd = zzbrq.zzaz();
        this.zze = "";
        this.zzf = zzbrq.zzaz();
    }

    static {
        zzblk instance = new zzblk();
        zzg = instance;
        zzbrq.zzas(zzblk.class, instance);
        // This runs after zzg is assigned, so the instance passed here is the one the static
        // accessors return.
        zzbrq.zzau(zzbbj.zza(), instance, instance, null, 88, zzbug.MESSAGE, zzblk.class);
    }
}
