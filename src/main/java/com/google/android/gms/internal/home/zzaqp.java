/*
 * Builder for zzaqq. zza sets its zzarq and zzb its zzaqm, each after zzB, and both return this.
 */
package com.google.android.gms.internal.home;

public final class zzaqp extends zzbrk implements zzbsw {
    private zzaqp() {
        super(null);
        throw null;
    }

    public final zzaqp zza(zzarq value) {
        zzB();
        ((zzaqq) this.zza).zzf(value);
        return this;
    }

    public final zzaqp zzb(zzaqm value) {
        zzB();
        ((zzaqq) this.zza).zzg(value);
        return this;
    }

    public zzaqp(byte[] unused) {
        super(zzaqq.zzh());
    }
}
