/*
 * Message with a string and a repeated list of zzazf; zzd(Iterable) is the only mutator here and
 * is what builder zzazd forwards to. zzb() makes builders from the shared default instance, which
 * zzc() and zzf() both return.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class zzazg extends zzbrq implements zzbsw {
    private static final zzazg zze = new zzazg();
    private String zzb = "";
    private zzbsc zzd = zzbrq.zzaz();

    static {
        zzbrq.zzas(zzazg.class, zze);
    }

    private zzazg() {}

    public static zzazd zzb() {
        return (zzazd) zze.zzam();
    }

    public static zzazg zzc() {
        return zze;
    }

    public static zzazg zzf() {
        return zze;
    }

    public final List<zzazf> zza() {
        return zzd;
    }

    public final void zzd(Iterable iterable) {
        zzbsc list = this.zzd;
        // When zza() reports false for the current list, it is replaced by the list zzaA derives
        // from it before anything is added.
        if (!list.zza()) {
            this.zzd = zzbrq.zzaA(list);
        }
        // Reads the field again rather than the local, so the items land in the replacement list
        // when one was made.
        zzbps.zzae(iterable, this.zzd);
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
                    return zze;
                }
                return new zzazd(null);
            }
            return new zzazg();
        }
        Object[] objects = {"", "", zzazf.class};
        return zzbrq.zzat(zze, "", objects);
    }
}
