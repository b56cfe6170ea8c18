/*
 * Pairs an optional int with an optional string, and zzc parses one from bytes through zzaD,
 * declaring zzbsi. Each setter marks its field in zzb before storing it.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqi extends zzbrq implements zzbsw {
    private static final zzaqi zzf;
    /**
     * Bit 1 marks the int and bit 2 the string, so setting both gives 3.
     */
    private int zzb;
    private int zzd;
    private String zze = "";

    static {
        zzaqi instance = new zzaqi();
        zzf = instance;
        zzas(zzaqi.class, instance);
    }

    private zzaqi() {
    }

    public static zzaqi zzc(byte[] bytes) throws zzbsi {
        return (zzaqi) zzaD(zzf, bytes);
    }

    public static zzaqh zzd() {
        return (zzaqh) zzf.zzam();
    }

    public static zzaqi zzh() {
        return zzf;
    }

    public final int zza() {
        return this.zzd;
    }

    public final String zzb() {
        return this.zze;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", ""};
            return zzat(zzf, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqi();
        }
        if (index == 4) {
            return new zzaqh(null);
        }
        if (index != 5) {
            return null;
        }
        return zzf;
    }

    public final void zzf(int value) {
        // There is no null check here, and a value of 0 still sets bit 1, so presence is tracked
        // apart from the value.
        this.zzb |= 1;
        this.zzd = value;
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 2;
        this.zze = value;
    }
}
