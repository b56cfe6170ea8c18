/*
 * Builder for zzbjd whose only mutator runs zzB, then forwards an iterable to the message's zzd
 * and returns itself for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbjc extends zzbrk implements zzbsw {
    public final zzbjc zza(Iterable iterable) {
        zzB();
        ((zzbjd) this.zza).zzd(iterable);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjc() {
        super(null);
        throw null;
    }

    public zzbjc(byte[] bytes) {
        super(zzbjd.zzf());
    }
}
