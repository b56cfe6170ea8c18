/*
 * Builder for zzbjm with eight mutators: strings, a long, a trigger type, and three iterable feeds
 * into the message's lists. Each one calls zzB first, then casts the held message, forwards the
 * value and returns the builder for chaining. The private constructor always throws, so instances
 * come only from the byte-array constructor, which ignores its bytes and starts from zzbjm's
 * default.
 */
package com.google.android.gms.internal.home;

public final class zzbjl extends zzbrk implements zzbsw {
    public final zzbjl zza(String value) {
        zzB();
        ((zzbjm) this.zza).zzl(value);
        return this;
    }

    public final zzbjl zzb(String value) {
        zzB();
        ((zzbjm) this.zza).zzm(value);
        return this;
    }

    public final zzbjl zzc(long value) {
        zzB();
        ((zzbjm) this.zza).zzn(value);
        return this;
    }

    public final zzbjl zzd(Iterable iterable) {
        zzB();
        ((zzbjm) this.zza).zzo(iterable);
        return this;
    }

    public final zzbjl zze(zzbjr triggerType) {
        zzB();
        ((zzbjm) this.zza).zzp(triggerType);
        return this;
    }

    public final zzbjl zzf(Iterable iterable) {
        zzB();
        ((zzbjm) this.zza).zzq(iterable);
        return this;
    }

    public final zzbjl zzg(String value) {
        zzB();
        ((zzbjm) this.zza).zzr(value);
        return this;
    }

    public final zzbjl zzh(Iterable iterable) {
        zzB();
        ((zzbjm) this.zza).zzs(iterable);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbjl() {
        super(null);
        throw null;
    }

    public zzbjl(byte[] bytes) {
        super(zzbjm.zzt());
    }
}
