/*
 * Message type with one string field, paired with the zzbmb builder. zzc casts the default
 * instance's zzam result to zzbmb. zzbmb's constructor starts from zzf's shared default, and
 * zzbmb.zza calls zzB before forwarding to zzd here.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbmc extends zzbrq implements zzbsw {
    private static final zzbmc zze;

    static {
            zzbrq.zzas(zzbmc.class, (zze = new zzbmc()));
    }

    private zzbmc() {
        super();
        String initial = "";
        this.zzd = initial;
    }

    public static zzbmc zzb(byte[] data) throws zzbsi {
            return (zzbmc) zzbrq.zzaD(zzbmc.zze, data);
    }

    public static zzbmb zzc() {
            return (zzbmb) zzbmc.zze.zzam();
    }

    public static zzbmc zzf() {
            return zzbmc.zze;
    }

    public final String zza() {
            return this.zzd;
    }

    /**
     * The null check runs first, so a failed call leaves zzb and zzd untouched. Bit 0 of zzb is
     * then set on each successful call.
     */
    public final void zzd(String value) {
            Objects.requireNonNull(value);
            this.zzb |= 1;
            this.zzd = value;
    }

    @Override
    public final Object zze(int method, Object obj, Object obj2) {
            // Dispatch on method minus 1: 2 returns zzat's result for the default, 3 a fresh
            // instance, 4 a new zzbmb, and 5 the shared default. Any other value yields null.
            switch (method - 1) {
                    case 2:
                            return zzbrq.zzat(zzbmc.zze, "", new Object[]{"", ""});
                    case 3:
                            return new zzbmc();
                    case 4:
                            return new zzbmb(null);
                    case 5:
                            return zzbmc.zze;
                    default:
                            return null;
            }
    }

    private String zzd;
    private int zzb;
}
