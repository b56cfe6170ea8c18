/*
 * Message with one string field whose presence is marked by bit 1 of zzb. zzd rejects null, then
 * sets the bit and stores the string. zzb() makes a builder from the default instance, while zzc()
 * and zzf() both return that same shared default.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzbgq extends zzbrq implements zzbsw {
    private static final zzbgq zze = new zzbgq();
    private int zzb;
    private String zzd = "";

    static {
        zzbrq.zzas(zzbgq.class, zze);
    }

    private zzbgq() {}

    public static zzbgp zzb() {
        return (zzbgp) zze.zzam();
    }

    public static zzbgq zzc() {
        return zze;
    }

    public static zzbgq zzf() {
        return zze;
    }

    public final String zza() {
        return zzd;
    }

    public final void zzd(String value) {
        // The null check comes first, so a null value leaves both the bit and the old string
        // untouched.
        Objects.requireNonNull(value);
        zzb |= 1;
        this.zzd = value;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Index mapping: 3 gives schema info, 4 a new zzbgq, 5 a new zzbgp builder and 6 the
        // shared default, while anything else returns null.
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zze;
                }
                return new zzbgp(null);
            }
            return new zzbgq();
        }
        Object[] objects = {"", ""};
        return zzbrq.zzat(zze, "", objects);
    }
}
