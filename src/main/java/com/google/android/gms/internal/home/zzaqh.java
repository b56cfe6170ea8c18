/*
 * Builder for zzaqi. Each method runs zzB, sets the int or string field on the wrapped message and
 * returns this.
 */
package com.google.android.gms.internal.home;

public final class zzaqh extends zzbrk implements zzbsw {
    private zzaqh() {
        super(null);
        throw null;
    }

    public final zzaqh zza(int value) {
        zzB();
        ((zzaqi) this.zza).zzf(value);
        return this;
    }

    public final zzaqh zzb(String value) {
        zzB();
        ((zzaqi) this.zza).zzg(value);
        return this;
    }

    public zzaqh(byte[] unused) {
        super(zzaqi.zzh());
    }
}
