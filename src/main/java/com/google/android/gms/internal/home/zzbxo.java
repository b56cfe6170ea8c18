/*
 * Builds a zzbxp: zza sets its zzbxj, zzb appends list entries and zzc sets its string; a null
 * given to zza or zzc throws NullPointerException before anything is stored.
 */
package com.google.android.gms.internal.home;

public final class zzbxo extends zzbrk<zzbxp, zzbxo> implements zzbsw {
    zzbxo() {
        super(zzbxp.zzg());
    }

    public final zzbxo zza(zzbxj value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbxo zzb(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }

    public final zzbxo zzc(String value) {
        zzB();
        zza.zzk(value);
        return this;
    }
}
