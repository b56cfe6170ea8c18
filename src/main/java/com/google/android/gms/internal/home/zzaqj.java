/*
 * Builder for zzaqk. zza passes an iterable to its list and zzb sets its string; each runs zzB
 * first and returns this.
 */
package com.google.android.gms.internal.home;

public final class zzaqj extends zzbrk implements zzbsw {
    private zzaqj() {
        super(null);
        throw null;
    }

    public final zzaqj zza(Iterable iterable) {
        zzB();
        ((zzaqk) this.zza).zzf(iterable);
        return this;
    }

    public final zzaqj zzb(String value) {
        zzB();
        ((zzaqk) this.zza).zzg(value);
        return this;
    }

    public zzaqj(byte[] unused) {
        super(zzaqk.zzh());
    }
}
