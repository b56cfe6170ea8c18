/*
 * Builder for zzblh: each method calls zzB, forwards to a setter on the held message zza, and
 * returns this for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzblg extends zzbrk implements zzbsw {
    public final zzblg zza(zzblj value) {
        zzB();
        ((zzblh) this.zza).zzf(value);
        return this;
    }

    public final zzblg zzb(Iterable values) {
        zzB();
        ((zzblh) this.zza).zzg(values);
        return this;
    }

    public zzblg(byte[] bArr) {
        super(zzblh.zzh());
    }
}
