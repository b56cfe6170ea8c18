/*
 * Holds two optional nested messages, a zzarq and a zzaqm, with bits 1 and 2 in zzb recording
 * which were set. Each getter reads its field and returns the other type's default instance on
 * null, so zza and zzb never return null. The static block creates the single default that zzd and
 * zzh share.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqq extends zzbrq implements zzbsw {
    private static final zzaqq zzf;
    private int zzb;
    private zzarq zzd;
    private zzaqm zze;

    static {
        zzaqq instance = new zzaqq();
        zzf = instance;
        zzas(zzaqq.class, instance);
    }

    private zzaqq() {
    }

    public static zzaqp zzc() {
        return (zzaqp) zzf.zzam();
    }

    public static zzaqq zzd() {
        return zzf;
    }

    public static zzaqq zzh() {
        return zzf;
    }

    public final zzarq zza() {
        zzarq value = this.zzd;
        return value == null ? zzarq.zzc() : value;
    }

    public final zzaqm zzb() {
        zzaqm value = this.zze;
        return value == null ? zzaqm.zzf() : value;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        // Index 3 yields a new empty zzaqq, index 4 a zzaqp builder and index 5 the default.
        // Indices not listed return null.
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", ""};
            return zzat(zzf, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqq();
        }
        if (index == 4) {
            return new zzaqp(null);
        }
        if (index != 5) {
            return null;
        }
        return zzf;
    }

    public final void zzf(zzarq value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        this.zzb |= 1;
    }

    public final void zzg(zzaqm value) {
        Objects.requireNonNull(value);
        this.zze = value;
        this.zzb |= 2;
    }
}
