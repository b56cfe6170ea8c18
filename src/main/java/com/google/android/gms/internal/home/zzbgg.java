package com.google.android.gms.internal.home;

import java.util.Objects;

/**
 * Message holding one string and an optional nested zzbge, with zzb recording presence: bit 1 for
 * the string and bit 2 for the nested message. Both setters reject null with requireNonNull before
 * writing anything. The nested-message getter returns the shared zzbge.zzg() default when none was
 * set, so callers never receive null from it.
 */
public final class zzbgg extends zzbrq implements zzbsw {
    private static final zzbgg zzf = new zzbgg();
    private int zzb;
    private zzbge zze;
    private String zzd = "";

    static {
        zzbrq.zzas(zzbgg.class, zzf);
    }

    private zzbgg() {}

    public static zzbgf zzc() {
        return (zzbgf) zzf.zzam();
    }

    public static zzbgg zzg() {
        return zzf;
    }

    public final String zza() {
        return zzd;
    }

    public final zzbge zzb() {
        zzbge value = this.zze;
        return value == null ? zzbge.zzg() : value;
    }

    public final void zzd(String value) {
        Objects.requireNonNull(value);
        zzb |= 1;
        this.zzd = value;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object zze(int method, Object arg0, Object arg1) {
        // Index mapping: 3 gives schema info, 4 a new zzbgg, 5 a new zzbgf builder and 6 the
        // shared default, while anything else returns null.
        int operation = method - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return zzf;
                }
                return new zzbgf(null);
            }
            return new zzbgg();
        }
        Object[] objects = {"", "", ""};
        return zzbrq.zzat(zzf, "", objects);
    }

    public final void zzf(zzbge value) {
        Objects.requireNonNull(value);
        this.zze = value;
        zzb |= 2;
    }
}
