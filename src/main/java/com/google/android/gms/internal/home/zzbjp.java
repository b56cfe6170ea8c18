/*
 * Builder for zzbjq. Two mutators set strings and one forwards an iterable to the list field. Each
 * calls zzB first and returns the builder for chaining, and the byte-array constructor ignores its
 * bytes.
 */
package com.google.android.gms.internal.home;

public final class zzbjp extends zzbrk implements zzbsw {
    public final zzbjp zza(String value) {
        zzB();
        ((zzbjq) this.zza).zzg(value);
        return this;
    }

    public final zzbjp zzb(String value) {
        zzB();
        ((zzbjq) this.zza).zzh(value);
        return this;
    }

    public final zzbjp zzc(Iterable iterable) {
        zzB();
        ((zzbjq) this.zza).zzi(iterable);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjp() {
        super(null);
        throw null;
    }

    public zzbjp(byte[] bytes) {
        super(zzbjq.zzj());
    }
}
