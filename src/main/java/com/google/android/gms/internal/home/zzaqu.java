/*
 * Holds one optional zzbyp. Unlike the other messages here, it keeps a cached byte in the field
 * zze, which the method zze returns for index 0 and rewrites for indices not listed.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqu extends zzbrq implements zzbsw {
    private static final zzaqu zzf;
    private int zzb;
    private zzbyp zzd;
    // cached initialization state
    private byte zze = 2;

    static {
        zzaqu instance = new zzaqu();
        zzf = instance;
        zzas(zzaqu.class, instance);
    }

    private zzaqu() {
    }

    public static zzaqt zzb() {
        return (zzaqt) zzf.zzam();
    }

    public static zzaqu zzc() {
        return zzf;
    }

    public static zzaqu zzf() {
        return zzf;
    }

    public final zzbyp zza() {
        zzbyp value = this.zzd;
        return value == null ? zzbyp.zzj() : value;
    }

    public final void zzd(zzbyp value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        this.zzb |= 1;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] fieldInfo = {"", ""};
                return zzat(zzf, "", fieldInfo);
            }
            if (index == 3) {
                return new zzaqu();
            }
            if (index == 4) {
                return new zzaqt(null);
            }
            if (index != 5) {
                // Example: method 2 gives index 1. A null argument stores 0, any other argument
                // stores 1, and null is returned.
                this.zze = argument == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return zzf;
        }
        return this.zze;
    }
}
