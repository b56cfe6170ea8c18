/*
 * Builder for zzbji whose three mutators each call zzB, then set one of the message's three
 * strings and return the builder. Null values are rejected by zzbji's setters, and the byte-array
 * constructor ignores its bytes.
 */
package com.google.android.gms.internal.home;

public final class zzbjh extends zzbrk implements zzbsw {
    public final zzbjh zza(String value) {
        zzB();
        ((zzbji) this.zza).zzg(value);
        return this;
    }

    public final zzbjh zzb(String value) {
        zzB();
        ((zzbji) this.zza).zzh(value);
        return this;
    }

    public final zzbjh zzc(String value) {
        zzB();
        ((zzbji) this.zza).zzi(value);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjh() {
        super(null);
        throw null;
    }

    public zzbjh(byte[] bytes) {
        super(zzbji.zzj());
    }
}
