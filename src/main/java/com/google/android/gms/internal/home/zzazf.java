/*
 * Message with an int held in a one-of style slot and an optional zzbdi field tracked by bit 1 of
 * zzb. zzd records the active case and zze holds its boxed value, while zzb() substitutes a
 * default when the message field is unset.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzazf extends zzbrq implements zzbsw {
    private static final zzazf zzg = new zzazf();
    private int zzb;
    private Object zze;
    private zzbdi zzf;
    private int zzd = 0;

    static {
        zzbrq.zzas(zzazf.class, zzg);
    }

    private zzazf() {}

    public static zzaze zzc() {
        return (zzaze) zzg.zzam();
    }

    public static zzazf zzg() {
        return zzg;
    }

    public final int zza() {
        // Only case 1 holds an Integer: after zzd(7) this returns 7, while a fresh message with
        // case 0 returns 0 without reading zze.
        if (zzd == 1) {
            return (Integer) zze;
        }
        return 0;
    }

    public final zzbdi zzb() {
        zzbdi value = this.zzf;
        return value == null ? zzbdi.zzB() : value;
    }

    public final void zzd(int i) {
        zzd = 1;
        zze = i;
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
                    return zzg;
                }
                return new zzaze(null);
            }
            return new zzazf();
        }
        Object[] objects = {"", "", "", ""};
        return zzbrq.zzat(zzg, "",
                objects);
    }

    public final void zzf(zzbdi value) {
        // Null is rejected before any state changes, so the presence bit is never set without a
        // value.
        Objects.requireNonNull(value);
        this.zzf = value;
        zzb |= 1;
    }
}
