package com.google.android.gms.internal.home;

import java.util.List;

/**
 * Message with a single repeated field held in a zzbsc list, which zza returns directly rather
 * than wrapped. zzd adds the items of an Iterable. It first replaces an unmodifiable list with a
 * copy from zzbrq.zzaA, then passes the items and the list to zzbps.zzae.
 */
public final class zzbgm extends zzbrq implements zzbsw {
    private static final zzbgm zzd = new zzbgm();
    private zzbsc zzb = zzbrq.zzaz();

    static {
        zzbrq.zzas(zzbgm.class, zzd);
    }

    private zzbgm() {}

    public static zzbgl zzb() {
        return (zzbgl) zzd.zzam();
    }

    public static zzbgm zzc() {
        return zzd;
    }

    public static zzbgm zzf() {
        return zzd;
    }

    public final List zza() {
        // Returns the stored list itself, with no converting view like the one zzbgj builds.
        return zzb;
    }

    public final void zzd(Iterable iterable) {
        zzbsc list = this.zzb;
        // Copy the list before writing if it is not modifiable.
        if (!list.zza()) {
            this.zzb = zzbrq.zzaA(list);
        }
        zzbps.zzae(iterable, this.zzb);
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Index mapping: 3 gives schema info, 4 a new zzbgm, 5 a new zzbgl builder and 6 the
        // shared default, while anything else returns null.
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zzd;
                }
                return new zzbgl(null);
            }
            return new zzbgm();
        }
        Object[] objects = {""};
        return zzbrq.zzat(zzd, "", objects);
    }
}
