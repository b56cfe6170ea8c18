/*
 * Message with a single string field plus static helpers: zzb parses bytes and throws zzbsi on
 * failure, zzc makes builder zzazs from the default instance, and zzf returns that instance.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzazt extends zzbrq implements zzbsw {
    private static final zzazt zzd = new zzazt();
    private String zzb = "";

    static {
        zzbrq.zzas(zzazt.class, zzd);
    }

    private zzazt() {}

    public static zzazt zzb(byte[] data) throws zzbsi {
        return (zzazt) zzbrq.zzaD(zzd, data);
    }

    public static zzazs zzc() {
        return (zzazs) zzd.zzam();
    }

    public static zzazt zzf() {
        return zzd;
    }

    public final String zza() {
        return zzb;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        // Replacing the string sets no presence bit, unlike the message-field setters in zzazf and
        // zzazr.
        this.zzb = value;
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
                    return zzd;
                }
                return new zzazs(null);
            }
            // Index 3, that is operation 4, returns a new empty message on each call rather than
            // the shared default.
            return new zzazt();
        }
        Object[] objects = {""};
        return zzbrq.zzat(zzd, "", objects);
    }
}
