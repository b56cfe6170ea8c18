/*
 * Combines a string, a zzaqs and a zzaqo, each optional and each recorded in the zzb bit mask when
 * set. The message getters substitute the other type's default instance for null, so readers never
 * see null. zzf and zzj both return the one default instance made in the static block.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqm extends zzbrq implements zzbsw {
    private static final zzaqm zzg;
    /**
     * Bit 1 marks the string zzd, 2 the zzaqs zze and 4 the zzaqo zzf, following the setters
     * rather than the order the fields are declared in.
     */
    private int zzb;
    private zzaqo zzf;
    private zzaqs zze;
    private String zzd = "";

    static {
        zzaqm instance = new zzaqm();
        zzg = instance;
        zzas(zzaqm.class, instance);
    }

    private zzaqm() {
    }

    public static zzaql zzd() {
        return (zzaql) zzg.zzam();
    }

    public static zzaqm zzf() {
        return zzg;
    }

    public static zzaqm zzj() {
        return zzg;
    }

    public final String zza() {
        return this.zzd;
    }

    public final zzaqs zzb() {
        zzaqs value = this.zze;
        return value == null ? zzaqs.zzf() : value;
    }

    public final zzaqo zzc() {
        zzaqo value = this.zzf;
        return value == null ? zzaqo.zzc() : value;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", "", ""};
            return zzat(zzg, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqm();
        }
        if (index == 4) {
            return new zzaql(null);
        }
        if (index != 5) {
            return null;
        }
        return zzg;
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 1;
        this.zzd = value;
    }

    public final void zzh(zzaqs value) {
        Objects.requireNonNull(value);
        this.zze = value;
        this.zzb |= 2;
    }

    public final void zzi(zzaqo value) {
        // requireNonNull throws before any state changes, so a null leaves both the field and bit
        // 4 untouched.
        Objects.requireNonNull(value);
        this.zzf = value;
        this.zzb |= 4;
    }
}
