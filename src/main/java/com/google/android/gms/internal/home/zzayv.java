/*
 * Holds a single repeated field, kept in a list that starts as the value zzbrq.zzaz() returns and
 * is read back as that same list object through zza(). Both static accessors hand out one shared
 * default instance, which zzayw also uses as the default value for its map entries.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class zzayv extends zzbrq implements zzbsw {
    private static final zzayv zzd = new zzayv();
    private zzbsc zzb = zzbrq.zzaz();

    static {
        zzbrq.zzas(zzayv.class, zzd);
    }

    private zzayv() {}

    public static zzayv zzb() {
        return zzd;
    }

    public static zzayv zzc() {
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
                return new zzayu(null);
            }
            return new zzayv();
        }
        Object[] objects = {""};
        return zzbrq.zzat(zzd, "", objects);
    }
}
