/*
 * Builder for zzblm: zza sets the string and zzb appends to the list, each after calling zzB and
 * returning this for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbll extends zzbrk implements zzbsw {
    public final zzbll zza(String value) {
        zzB();
        ((zzblm) this.zza).zzf(value);
        return this;
    }

    public final zzbll zzb(Iterable values) {
        zzB();
        ((zzblm) this.zza).zzg(values);
        return this;
    }

    public zzbll(byte[] bArr) {
        super(zzblm.zzh());
    }
}
