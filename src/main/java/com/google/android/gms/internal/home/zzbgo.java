package com.google.android.gms.internal.home;

import java.util.Objects;

/**
 * Message with two strings and an optional zzbtr value, with zzb bits 1, 2 and 4 marking which
 * were set. Each setter rejects null before writing, so a failed call leaves both the field and
 * its bit unchanged. zzc returns zzbtr.zzh() when no value was set, so it never returns null.
 */
public final class zzbgo extends zzbrq implements zzbsw {
    private static final zzbgo zzg = new zzbgo();
    private int zzb;
    private zzbtr zzf;
    private String zzd = "";
    private String zze = "";

    static {
        zzbrq.zzas(zzbgo.class, zzg);
    }

    private zzbgo() {}

    public static zzbgn zzd() {
        return (zzbgn) zzg.zzam();
    }

    public static zzbgo zzf() {
        return zzg;
    }

    public static zzbgo zzj() {
        return zzg;
    }

    public final String zza() {
        return zzd;
    }

    public final String zzb() {
        return zze;
    }

    public final zzbtr zzc() {
        zzbtr value = this.zzf;
        return value == null ? zzbtr.zzh() : value;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Index mapping: 3 gives schema info, 4 a new zzbgo, 5 a new zzbgn builder and 6 the
        // shared default, while anything else returns null.
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zzg;
                }
                return new zzbgn(null);
            }
            return new zzbgo();
        }
        Object[] objects = {"", "", "", ""};
        return zzbrq.zzat(zzg,
                "", objects);
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        zzb |= 1;
        this.zzd = value;
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        zzb |= 2;
        this.zze = value;
    }

    public final void zzi(zzbtr value) {
        Objects.requireNonNull(value);
        this.zzf = value;
        zzb |= 4;
    }
}
