/*
 * Same layout as zzaqm, but with a zzarq where that class has a zzaqs: a string plus two optional
 * nested messages, each flagged in zzb. The message getters fall back to zzarq's or zzaqo's
 * default instance when unset.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzaqs extends zzbrq implements zzbsw {
    private static final zzaqs zzg;
    /**
     * Bit 1 marks zzd, 2 marks zze and 4 marks zzf, so setting all three gives 7.
     */
    private int zzb;
    private zzaqo zzf;
    private String zzd = "";
    private zzarq zze;

    static {
        zzaqs instance = new zzaqs();
        zzg = instance;
        zzas(zzaqs.class, instance);
    }

    private zzaqs() {
    }

    public static zzaqr zzd() {
        return (zzaqr) zzg.zzam();
    }

    public static zzaqs zzf() {
        return zzg;
    }

    public static zzaqs zzj() {
        return zzg;
    }

    public final String zza() {
        return this.zzd;
    }

    public final zzarq zzb() {
        zzarq value = this.zze;
        // An unset zze gives zzarq.zzc(), the same fallback that zzaqq.zza uses.
        return value == null ? zzarq.zzc() : value;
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
            return new zzaqs();
        }
        if (index == 4) {
            return new zzaqr(null);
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

    public final void zzh(zzarq value) {
        Objects.requireNonNull(value);
        // The field is stored before bit 2 is raised, and both happen only after the null check
        // passes.
        this.zze = value;
        this.zzb |= 2;
    }

    public final void zzi(zzaqo value) {
        Objects.requireNonNull(value);
        this.zzf = value;
        this.zzb |= 4;
    }
}
