/*
 * Builds a zzbxt: zza sets its zzbxj, zzb appends list entries and zzc sets its string; a null
 * given to zza or zzc throws NullPointerException before anything is stored.
 */
package com.google.android.gms.internal.home;

public final class zzbxs extends zzbrk<zzbxt, zzbxs> implements zzbsw {
    zzbxs() {
        super(zzbxt.zzg());
    }

    public final zzbxs zza(zzbxj value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbxs zzb(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }

    public final zzbxs zzc(String value) {
        zzB();
        zza.zzk(value);
        return this;
    }
}
