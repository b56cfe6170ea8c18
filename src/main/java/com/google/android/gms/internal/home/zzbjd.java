/*
 * Message with one list field, which starts as the value from zzbrq.zzaz. Its static block
 * registers the sole default instance, and zzc and zzf both return it. zzb yields a zzbjc builder
 * whose zza feeds zzd.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class zzbjd extends zzbrq implements zzbsw {
    private static final zzbjd zzd;
    private zzbsc zzb = zzbrq.zzaz();

    static {
        zzbjd instance = new zzbjd();
        zzd = instance;
        zzbrq.zzas(zzbjd.class, instance);
    }

    private zzbjd() {
    }

    public static zzbjc zzb() {
        return (zzbjc) zzd.zzam();
    }

    public static zzbjd zzc() {
        return zzd;
    }

    public static zzbjd zzf() {
        return zzd;
    }

    public final List zza() {
        return this.zzb;
    }

    public final void zzd(Iterable iterable) {
        zzbsc list = this.zzb;
        // When zza reports false, the list is first swapped for what zzbrq.zzaA returns for it.
        // zzbps.zzae then receives the reassigned field, not the stale local.
        if (!list.zza()) {
            this.zzb = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzb);
    }

    // Returns the schema, a new instance, a new builder or the default instance, by method code.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        int code = method - 1;
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return null;
                    }
                    return zzd;
                }
                // Passing null selects zzbjc's byte-array constructor, since its no-argument
                // constructor is private and throws.
                return new zzbjc(null);
            }
            return new zzbjd();
        }
        return zzbrq.zzat(zzd, "", new Object[]{"", zzbjt.class});
    }
}
