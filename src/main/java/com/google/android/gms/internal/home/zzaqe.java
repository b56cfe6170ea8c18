/*
 * Holds three strings, one nested zzbtr message and two lists, with one shared default instance
 * built in the static block and registered through zzas. Setters record each singular field they
 * store as a bit in zzb. The zzbtr getter falls back to zzbtr's default instance. zze answers
 * numbered requests from the zzbrq base.
 */
package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class zzaqe extends zzbrq implements zzbsw {
    private static final zzaqe zzj;
    /**
     * Presence bits are 1 for zzd, 2 for zze, 4 for zzf and 8 for zzh, and the list methods set
     * none. Example: after zzj and zzn, zzb is 1 | 8 = 9.
     */
    private int zzb;
    private String zzd = "";
    private String zze = "";
    private zzbtr zzf;
    private zzbsc zzg = zzaz();
    private String zzh = "";
    private zzbsc zzi = zzaz();

    static {
        zzaqe instance = new zzaqe();
        zzj = instance;
        zzas(zzaqe.class, instance);
    }

    private zzaqe() {
    }

    /**
     * The builder comes from calling zzam on the default instance and casting the result.
     */
    public static zzaqd zzh() {
        return (zzaqd) zzj.zzam();
    }

    public static zzaqe zzi() {
        return zzj;
    }

    public static zzaqe zzp() {
        return zzj;
    }

    public final String zza() {
        return this.zzd;
    }

    @Deprecated
    public final String zzb() {
        return this.zze;
    }

    public final zzbtr zzc() {
        zzbtr value = this.zzf;
        // Null means the field was never set, so callers get zzbtr's default instance instead of
        // null.
        return value == null ? zzbtr.zzh() : value;
    }

    public final List zzd() {
        return this.zzg;
    }

    @Override // com.google.android.gms.internal.home.zzbrq
    public final Object zze(int method, Object argument, Object secondArgument) {
        // Example: method 4 gives index 3 and a new empty instance. Index 5 returns the shared
        // default, and indices not matched return null.
        int index = method - 1;
        if (index == 2) {
            Object[] fieldInfo = {"", "", "", "", "", zzapy.class, "", "", LocalizedTextProto.class};
            return zzat(zzj, "", fieldInfo);
        }
        if (index == 3) {
            return new zzaqe();
        }
        if (index == 4) {
            return new zzaqd(null);
        }
        if (index != 5) {
            return null;
        }
        return zzj;
    }

    public final String zzf() {
        return this.zzh;
    }

    public final List zzg() {
        return this.zzi;
    }

    public final void zzj(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 1;
        this.zzd = value;
    }

    public final void zzk(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 2;
        this.zze = value;
    }

    public final void zzl(zzbtr value) {
        Objects.requireNonNull(value);
        this.zzf = value;
        this.zzb |= 4;
    }

    public final void zzm(Iterable iterable) {
        zzbsc list = this.zzg;
        // When zza() is false, the list is first swapped for zzaA(list), so zzae receives the
        // replaced list rather than the old one.
        if (!list.zza()) {
            this.zzg = zzaA(list);
        }
        zzbps.zzae(iterable, this.zzg);
    }

    public final void zzn(String value) {
        Objects.requireNonNull(value);
        this.zzb |= 8;
        this.zzh = value;
    }

    public final void zzo(Iterable iterable) {
        zzbsc list = this.zzi;
        if (!list.zza()) {
            this.zzi = zzaA(list);
        }
        zzbps.zzae(iterable, this.zzi);
    }
}
