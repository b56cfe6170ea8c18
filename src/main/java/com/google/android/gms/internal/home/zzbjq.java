/*
 * Message with two strings and one list field. The static block registers the shared default,
 * which zzf and zzj both return, and zzd creates a zzbjp builder from it. The string setters
 * reject null. zzi hands an iterable to zzbps.zzae after swapping the list through zzbrq.zzaA when
 * zza reports false.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzbjq extends zzbrq implements zzbsw {
    private static final zzbjq zzf;
    private String zzb = "";
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();

    static {
        zzbjq instance = new zzbjq();
        zzf = instance;
        zzbrq.zzas(zzbjq.class, instance);
    }

    private zzbjq() {
    }

    public static zzbjp zzd() {
        return (zzbjp) zzf.zzam();
    }

    public static zzbjq zzf() {
        return zzf;
    }

    public static zzbjq zzj() {
        return zzf;
    }

    public final String zza() {
        return this.zzb;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final List zzc() {
        return this.zze;
    }

    // Returns the schema, a new instance, a new builder or the default instance, by method code.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Method 6 becomes code 5 and returns the default, and method 4 becomes code 3 and returns
        // a new empty zzbjq. Any method outside 3 to 6 returns null.
        int code = method - 1;
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return null;
                    }
                    return zzf;
                }
                return new zzbjp(null);
            }
            return new zzbjq();
        }
        return zzbrq.zzat(zzf, "", new Object[]{"", "", ""});
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb = value;
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzi(Iterable iterable) {
        zzbsc list = this.zze;
        // The swap writes back to the field, so reads through zzc see the list that zzbps.zzae
        // received.
        if (!list.zza()) {
            this.zze = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zze);
    }
}
