/*
 * Builder for zzaqw. zza passes an iterable to its deprecated list, zzc to its other list, and zzb
 * sets its string. Each calls zzB before changing the message and returns this.
 */
package com.google.android.gms.internal.home;

public final class zzaqv extends zzbrk implements zzbsw {
    private zzaqv() {
        super(null);
        throw null;
    }

    @Deprecated
    public final zzaqv zza(Iterable iterable) {
        zzB();
        ((zzaqw) this.zza).zzg(iterable);
        return this;
    }

    public final zzaqv zzb(String value) {
        zzB();
        ((zzaqw) this.zza).zzh(value);
        return this;
    }

    public final zzaqv zzc(Iterable iterable) {
        zzB();
        ((zzaqw) this.zza).zzi(iterable);
        return this;
    }

    public zzaqv(byte[] unused) {
        super(zzaqw.zzj());
    }
}
