/*
 * Builds a zzbzi: zza sets its string and zzb its zzbvy, after which the message's zzf reports the
 * zzbvy as present.
 */
package com.google.android.gms.internal.home;

public final class zzbzh extends zzbrk<zzbzi, zzbzh> implements zzbsw {
    zzbzh() {
        super(zzbzi.zzh());
    }

    public final zzbzh zza(String value) {
        zzB();
        zza.zzj(value);
        return this;
    }

    public final zzbzh zzb(zzbvy value) {
        zzB();
        zza.zzk(value);
        return this;
    }
}
