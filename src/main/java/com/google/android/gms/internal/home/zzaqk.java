/*
 * Holds a list plus one optional string, parsed from bytes with zzc or built through zzaqj. The
 * list is read back through zza as a plain List, and only the string has a presence bit. The field
 * table given to zzat names zzaqe.class.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzaqk extends zzbrq implements zzbsw {
    private static final zzaqk zzf;
    private int zzb;
    private zzbsc zzd = zzaz();
    private String zze = "";

    static {
        zzaqk instance = new zzaqk();
        zzf = instance;
        zzas(zzaqk.class, instance);
    }

    private zzaqk() {
    }

    public static zzaqk zzc(byte[] bytes) throws zzbsi {
        return (zzaqk) zzaD(zzf, bytes);
    }

    public static zzaqj zzd() {
        return (zzaqj) zzf.zzam();
    }

    public static zzaqk zzh() {
        return zzf;
    }

    public final List zza() {
        return this.zzd;
    }

    public final String zzb() {
        return this.zze;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", zzaqe.class, ""};
            return zzat(zzf, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqk();
        }
        if (index == 4) {
            return new zzaqj(null);
        }
        if (index != 5) {
            return null;
        }
        return zzf;
    }

    public final void zzf(Iterable iterable) {
        zzbsc list = this.zzd;
        // The list is replaced with zzaA(list) whenever zza() is false, before zzae gets it.
        // Skipping that step would hand zzae the old list.
        if (!list.zza()) {
            this.zzd = zzaA(list);
        }
        zzbps.zzae(iterable, this.zzd);
    }

    public final void zzg(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 1;
        this.zze = value;
    }
}
