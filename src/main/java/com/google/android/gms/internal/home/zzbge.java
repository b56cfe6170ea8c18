package com.google.android.gms.internal.home;

import java.util.Objects;

/**
 * Message with two strings, a zzbgk category kept as its number, and a nested zzbgo, with the zzb
 * bit mask recording which fields were set. The setters set bits 1, 2, 4 and 8 for the first
 * string, the second string, the category and the nested message. On read, the getters fall back
 * to defaults: an unknown category number reads as UNRECOGNIZED, and an unset nested message reads
 * as zzbgo.zzf().
 */
public final class zzbge extends zzbrq implements zzbsw {
    private static final zzbge zzh = new zzbge();
    private int zzb;
    private int zzf;
    private zzbgo zzg;
    private String zzd = "";
    private String zze = "";

    static {
        zzbrq.zzas(zzbge.class, zzh);
    }

    private zzbge() {}

    public static zzbgd zzf() {
        return (zzbgd) zzh.zzam();
    }

    public static zzbge zzg() {
        return zzh;
    }

    public static zzbge zzl() {
        return zzh;
    }

    public final String zza() {
        return zzd;
    }

    public final String zzb() {
        return zze;
    }

    public final zzbgk zzc() {
        // Example: a stored number of 7 has no constant, so zzbgk.zza returns null and
        // UNRECOGNIZED is returned.
        zzbgk category = zzbgk.zza(zzf);
        return category == null ? zzbgk.UNRECOGNIZED : category;
    }

    public final zzbgo zzd() {
        zzbgo value = this.zzg;
        return value == null ? zzbgo.zzf() : value;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zzh;
                }
                return new zzbgd(null);
            }
            return new zzbge();
        }
        Object[] objects = {"", "", "", "", ""};
        return zzbrq.zzat(zzh,
                "",
                objects);
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        zzb |= 1;
        this.zzd = value;
    }

    public final void zzi(String value) {
        Objects.requireNonNull(value);
        zzb |= 2;
        this.zze = value;
    }

    public final void zzj(zzbgk category) {
        // A null category fails inside getNumber before bit 4 is set; the other setters check for
        // null with requireNonNull instead.
        zzf = category.getNumber();
        zzb |= 4;
    }

    public final void zzk(zzbgo value) {
        Objects.requireNonNull(value);
        this.zzg = value;
        zzb |= 8;
    }
}
