/*
 * Holds one optional string with a presence bit, built through zzaqn from the shared default made
 * in the static block. zzc and zzf return that same default.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqo extends zzbrq implements zzbsw {
    private static final zzaqo zze;
    private int zzb;
    private String zzd = "";

    static {
        zzaqo instance = new zzaqo();
        zze = instance;
        zzas(zzaqo.class, instance);
    }

    private zzaqo() {
    }

    public static zzaqn zzb() {
        return (zzaqn) zze.zzam();
    }

    public static zzaqo zzc() {
        return zze;
    }

    public static zzaqo zzf() {
        return zze;
    }

    public final String zza() {
        return this.zzd;
    }

    public final void zzd(String value) {
        // A null value throws NullPointerException before bit 1 is set, so zzb never marks a field
        // that was not stored.
        Objects.requireNonNull(value);
        this.zzb |= 1;
        this.zzd = value;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        // Example: method 3 gives index 2, which returns zzat's result for the two-entry table.
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", ""};
            return zzat(zze, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqo();
        }
        if (index == 4) {
            return new zzaqn(null);
        }
        if (index != 5) {
            return null;
        }
        return zze;
    }
}
