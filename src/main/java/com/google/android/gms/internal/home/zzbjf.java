/*
 * Message pairing a mention type, kept as its int number, with two strings. The static block
 * registers the shared default, which zzi returns and zzd turns into a zzbje builder.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbjf extends zzbrq implements zzbsw {
    private static final zzbjf zzf;
    private int zzb;
    private String zzd = "";
    private String zze = "";

    static {
        zzbjf instance = new zzbjf();
        zzf = instance;
        zzbrq.zzas(zzbjf.class, instance);
    }

    private zzbjf() {
    }

    public static zzbje zzd() {
        return (zzbje) zzf.zzam();
    }

    public static zzbjf zzi() {
        return zzf;
    }

    public final zzbjg zza() {
        zzbjg mentionType;
        // Maps the stored number back to a constant. 0, 1 and 2 match, while any other value, such
        // as 5, falls through to null and comes out as UNRECOGNIZED.
        int number = this.zzb;
        if (number == 0) {
            mentionType = zzbjg.MENTION_TYPE_UNSPECIFIED;
        } else if (number == 1) {
            mentionType = zzbjg.MENTION_TYPE_USER;
        } else if (number != 2) {
            mentionType = null;
        } else {
            mentionType = zzbjg.MENTION_TYPE_AGENT;
        }
        return mentionType == null ? zzbjg.UNRECOGNIZED : mentionType;
    }

    public final String zzb() {
        return this.zzd;
    }

    public final String zzc() {
        return this.zze;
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
                    return zzf;
                }
                // Passing null picks zzbje's byte-array constructor, since its no-argument
                // constructor is private and throws.
                return new zzbje(null);
            }
            return new zzbjf();
        }
        return zzbrq.zzat(zzf, "", new Object[]{"", "", ""});
    }

    public final void zzf(zzbjg mentionType) {
        // Stores getNumber, so for UNRECOGNIZED the stored value comes from zzbsd.zza rather than
        // being -1.
        this.zzb = mentionType.getNumber();
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzd = value;
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        this.zze = value;
    }
}
