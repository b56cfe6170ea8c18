/*
 * Message holding one repeated field whose element class, per the schema array handed to zzat, is
 * zzazc. zza() returns the list object itself, and both zzb() and zzc() return the shared default
 * instance that builder zzayz starts from.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class zzaza extends zzbrq implements zzbsw {
    private static final zzaza zzd = new zzaza();
    private zzbsc zzb = zzbrq.zzaz();

    static {
        zzbrq.zzas(zzaza.class, zzd);
    }

    private zzaza() {}

    public static zzaza zzb() {
        return zzd;
    }

    public static zzaza zzc() {
        return zzd;
    }

    public final List zza() {
        return zzb;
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
                // Index 4 builds a new zzayz, whose marker argument is not used.
                return new zzayz(null);
            }
            return new zzaza();
        }
        Object[] objects = {"", zzazc.class};
        return zzbrq.zzat(zzd, "", objects);
    }
}
