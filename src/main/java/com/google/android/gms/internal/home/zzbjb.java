/*
 * Message holding one string field and one int field. The static block builds the single default
 * instance and passes it, with the class, to zzbrq.zzas. zzd and zzh both return that same object,
 * while zzc asks it for a builder through zzam. Writes go through zzf and zzg.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbjb extends zzbrq implements zzbsw {
    private static final zzbjb zze;
    private int zzd;
    private String zzb = "";

    static {
        zzbjb instance = new zzbjb();
        zze = instance;
        zzbrq.zzas(zzbjb.class, instance);
    }

    private zzbjb() {
    }

    public static zzbja zzc() {
        return (zzbja) zze.zzam();
    }

    public static zzbjb zzd() {
        return zze;
    }

    public static zzbjb zzh() {
        return zze;
    }

    public final String zza() {
        return this.zzb;
    }

    public final int zzb() {
        return this.zzd;
    }

    // Returns the schema, a new instance, a new builder or the default instance, by method code.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Codes are shifted by one. Method 4 gives code 3 and a new empty instance, method 6 gives
        // code 5 and the shared default, and any method outside 3 to 6 returns null.
        int code = method - 1;
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return null;
                    }
                    return zze;
                }
                return new zzbja(null);
            }
            return new zzbjb();
        }
        return zzbrq.zzat(zze, "", new Object[]{"", ""});
    }

    public final void zzf(String value) {
        // Null is rejected with a NullPointerException before the field is touched.
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    public final void zzg(int value) {
        this.zzd = value;
    }
}
