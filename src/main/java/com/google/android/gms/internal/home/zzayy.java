/*
 * Message with two ints, a boolean, a repeated list and a string, where the int field zzb is not
 * data but a bit mask of which optional fields are present. zza(), zzc() and zzh() test bits 1, 2
 * and 4 of that mask, and no method here sets them.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class zzayy extends zzbrq implements zzbsw {
    private static final zzayy zzi = new zzayy();
    /**
     * Presence mask: for example zzb == 5 makes zza() and zzh() true and zzc() false.
     */
    private int zzb;
    private int zzd;
    private int zze;
    private boolean zzg;
    private zzbsc zzf = zzbrq.zzaz();
    private String zzh = "";

    static {
        zzbrq.zzas(zzayy.class, zzi);
    }

    private zzayy() {}

    public static zzayy zzj() {
        return zzi;
    }

    public static zzayy zzk() {
        return zzi;
    }

    public final boolean zza() {
        return (zzb & 1) != 0;
    }

    /**
     * Returns the stored zzd whether or not any presence bit is set.
     */
    public final int zzb() {
        return zzd;
    }

    public final boolean zzc() {
        return (zzb & 2) != 0;
    }

    public final int zzd() {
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
                    return zzi;
                }
                return new zzayx(null);
            }
            return new zzayy();
        }
        Object[] objects = {"", "", "", "", "", ""};
        return zzbrq.zzat(zzi,
                "",
                objects);
    }

    public final List zzf() {
        return zzf;
    }

    public final boolean zzg() {
        return zzg;
    }

    public final boolean zzh() {
        return (zzb & 4) != 0;
    }

    public final String zzi() {
        return zzh;
    }
}
