/*
 * Message with a boolean, a map and a repeated list, none of which can be changed through the
 * methods shown here. zzc() wraps the map in an unmodifiable view, while zza() returns the list
 * object itself. Both static accessors return the same shared default instance.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class zzayw extends zzbrq implements zzbsw {
    private static final zzayw zzf = new zzayw();
    private boolean zzd;
    private zzbsq zze = zzbsq.zza();
    private zzbsc zzb = zzbrq.zzaz();

    static {
        zzbrq.zzas(zzayw.class, zzf);
    }

    private zzayw() {}

    public static zzayw zzd() {
        return zzf;
    }

    public static zzayw zzf() {
        return zzf;
    }

    public final List zza() {
        return zzb;
    }

    public final boolean zzb() {
        return zzd;
    }

    public final Map zzc() {
        return Collections.unmodifiableMap(zze);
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
                return new zzayt(null);
            }
            return new zzayw();
        }
        // The last entry describes the map for zzat: string keys, and message values whose default
        // is zzayv's shared instance.
        Object[] objects = {"", "", "", zzbsp.zza(zzbug.STRING, "", zzbug.MESSAGE, zzayv.zzb())};
        return zzbrq.zzat(zzf, "", objects);
    }
}
