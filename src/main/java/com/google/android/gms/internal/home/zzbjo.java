/*
 * Message with a single string field. Its static block registers the one default instance that zzf
 * returns. zzb parses bytes against that default through zzbrq.zzaD, and zzc derives a zzbjn
 * builder from it.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbjo extends zzbrq implements zzbsw {
    private static final zzbjo zzd;
    private String zzb = "";

    static {
        zzbjo instance = new zzbjo();
        zzd = instance;
        zzbrq.zzas(zzbjo.class, instance);
    }

    private zzbjo() {
    }

    public static zzbjo zzb(byte[] bytes) throws zzbsi {
        // Any zzbsi from zzbrq.zzaD propagates to the caller.
        return (zzbjo) zzbrq.zzaD(zzd, bytes);
    }

    public static zzbjn zzc() {
        return (zzbjn) zzd.zzam();
    }

    public static zzbjo zzf() {
        return zzd;
    }

    public final String zza() {
        return this.zzb;
    }

    public final void zzd(String value) {
        // Rejects null with a NullPointerException before assigning.
        Objects.requireNonNull(value);
        this.zzb = value;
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
                // Null selects zzbjn's byte-array constructor.
                return new zzbjn(null);
            }
            return new zzbjo();
        }
        return zzbrq.zzat(zzd, "", new Object[]{""});
    }
}
