/*
 * Holds two lists and a string, parsed from bytes with zzd or built through zzaqv. Only the string
 * gets a presence bit. The lists are read back as plain List values, and the one behind zza is
 * marked deprecated.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzaqw extends zzbrq implements zzbsw {
    private static final zzaqw zzg;
    /**
     * Only bit 1 is used, set by zzh, and list changes leave zzb alone.
     */
    private int zzb;
    private zzbsc zzd = zzaz();
    private String zze = "";
    private zzbsc zzf = zzaz();

    static {
        zzaqw instance = new zzaqw();
        zzg = instance;
        zzas(zzaqw.class, instance);
    }

    private zzaqw() {
    }

    public static zzaqw zzd(byte[] bytes) throws zzbsi {
        return (zzaqw) zzaD(zzg, bytes);
    }

    public static zzaqv zzf() {
        return (zzaqv) zzg.zzam();
    }

    public static zzaqw zzj() {
        return zzg;
    }

    @Deprecated
    public final List zza() {
        return this.zzd;
    }

    public final String zzb() {
        return this.zze;
    }

    public final List zzc() {
        return this.zzf;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", "", ""};
            return zzat(zzg, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqw();
        }
        if (index == 4) {
            return new zzaqv(null);
        }
        if (index != 5) {
            return null;
        }
        return zzg;
    }

    public final void zzg(Iterable iterable) {
        // Same pattern as zzi: swap the list for zzaA(list) when zza() is false, then pass the
        // current field to zzae.
        zzbsc list = this.zzd;
        if (!list.zza()) {
            this.zzd = zzaA(list);
        }
        zzbps.zzae(iterable, this.zzd);
    }

    public final void zzh(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 1;
        this.zze = value;
    }

    public final void zzi(Iterable iterable) {
        // The field is read again after the swap, because passing the local list would skip the
        // replacement.
        zzbsc list = this.zzf;
        if (!list.zza()) {
            this.zzf = zzaA(list);
        }
        zzbps.zzae(iterable, this.zzf);
    }
}
