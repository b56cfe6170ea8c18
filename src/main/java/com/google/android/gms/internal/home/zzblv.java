/*
 * Builder for zzblw: zza forwards to zzf to set the string and zzb forwards to zzg to extend the
 * list, both after zzB.
 */
package com.google.android.gms.internal.home;

public final class zzblv extends zzbrk implements zzbsw {
    public final zzblv zza(String value) {
        zzB();
        ((zzblw) this.zza).zzf(value);
        return this;
    }

    public final zzblv zzb(Iterable values) {
        zzB();
        ((zzblw) this.zza).zzg(values);
        return this;
    }

    public zzblv(byte[] bArr) {
        super(zzblw.zzh());
    }
}
