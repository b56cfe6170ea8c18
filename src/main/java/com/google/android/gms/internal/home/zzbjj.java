/*
 * Builder for zzbjk. Three mutators set strings, two feed iterables into the two list fields, and
 * zzf sets the chat mode. Each one calls zzB before touching the held message and returns the
 * builder, so calls chain in any order. The byte-array constructor discards its argument and
 * starts from zzbjk's default.
 */
package com.google.android.gms.internal.home;

public final class zzbjj extends zzbrk implements zzbsw {
    public final zzbjj zza(String value) {
        zzB();
        ((zzbjk) this.zza).zzj(value);
        return this;
    }

    public final zzbjj zzb(String value) {
        zzB();
        ((zzbjk) this.zza).zzk(value);
        return this;
    }

    public final zzbjj zzc(String value) {
        zzB();
        ((zzbjk) this.zza).zzl(value);
        return this;
    }

    public final zzbjj zzd(Iterable iterable) {
        zzB();
        ((zzbjk) this.zza).zzm(iterable);
        return this;
    }

    public final zzbjj zze(Iterable iterable) {
        zzB();
        ((zzbjk) this.zza).zzn(iterable);
        return this;
    }

    public final zzbjj zzf(zzbir chatMode) {
        zzB();
        ((zzbjk) this.zza).zzo(chatMode);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjj() {
        super(null);
        throw null;
    }

    public zzbjj(byte[] bytes) {
        super(zzbjk.zzp());
    }
}
