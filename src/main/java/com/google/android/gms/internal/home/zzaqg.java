/*
 * Wraps one optional zzaqe, parsed from bytes through zzaD against the shared default or built
 * through zzaqf. The getter never returns null, because an unset field yields zzaqe's default
 * instance.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqg extends zzbrq implements zzbsw {
    private static final zzaqg zze;
    /**
     * Bit 1 records that zzd was set, but zza ignores it and tests zzd for null.
     */
    private int zzb;
    private zzaqe zzd;

    static {
        zzaqg instance = new zzaqg();
        zze = instance;
        zzas(zzaqg.class, instance);
    }

    private zzaqg() {
    }

    public static zzaqg zzb(byte[] bytes) throws zzbsi {
        return (zzaqg) zzaD(zze, bytes);
    }

    public static zzaqf zzc() {
        return (zzaqf) zze.zzam();
    }

    public static zzaqg zzf() {
        return zze;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        // Index 2 passes the field table with the default instance to zzat. Indices 3 and 4 make a
        // new message and builder, 5 returns the default, and others return null.
        if (index == 2) {
            Object[] fieldInfo = {"", ""};
            return zzat(zze, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqg();
        }
        if (index == 4) {
            return new zzaqf(null);
        }
        if (index != 5) {
            return null;
        }
        return zze;
    }

    public final zzaqe zza() {
        zzaqe value = this.zzd;
        return value == null ? zzaqe.zzi() : value;
    }

    public final void zzd(zzaqe value) {
        Objects.requireNonNull(value);
        this.zzd = value;
        this.zzb |= 1;
    }
}
