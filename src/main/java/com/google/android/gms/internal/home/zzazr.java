/*
 * Message with an optional zzazv field tracked by bit 1 of zzb and a plain string field. zzc
 * parses bytes, zzd creates builder zzazq from the default instance, and zzf and zzg are the
 * setters that builder calls.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzazr extends zzbrq implements zzbsw {
    private static final zzazr zzf = new zzazr();
    private int zzb;
    private zzazv zzd;
    private String zze = "";

    static {
        zzbrq.zzas(zzazr.class, zzf);
    }

    private zzazr() {}

    public static zzazr zzc(byte[] data) throws zzbsi {
        return (zzazr) zzbrq.zzaD(zzf, data);
    }

    public static zzazq zzd() {
        return (zzazq) zzf.zzam();
    }

    public static zzazr zzh() {
        return zzf;
    }

    public final zzazv zza() {
        zzazv value = this.zzd;
        // An unset field reads as zzazv.zzk() rather than null.
        return value == null ? zzazv.zzk() : value;
    }

    public final String zzb() {
        return zze;
    }

    @Override
    public final Object zze(int operation, Object input, Object extra) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        int index = operation - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return zzf;
                }
                return new zzazq(null);
            }
            return new zzazr();
        }
        Object[] objects = {"", "", ""};
        return zzbrq.zzat(zzf, "", objects);
    }

    public final void zzf(zzazv value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        // Only the message field gets a presence bit; zzg leaves zzb alone, so the string keeps no
        // separate record of whether it was set.
        zzb |= 1;
    }

    public final void zzg(String value) {
        // Both setters reject null with NullPointerException before changing any field.
        Objects.requireNonNull(value);
        this.zze = value;
    }
}
