/*
 * Builder for zzbjf. Each mutator calls zzB first, then sets the mention type or one of two
 * strings on the held message and returns the builder for chaining. The byte-array constructor
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzbje extends zzbrk implements zzbsw {
    public final zzbje zza(zzbjg mentionType) {
        zzB();
        ((zzbjf) this.zza).zzf(mentionType);
        return this;
    }

    public final zzbje zzb(String value) {
        zzB();
        ((zzbjf) this.zza).zzg(value);
        return this;
    }

    public final zzbje zzc(String value) {
        zzB();
        ((zzbjf) this.zza).zzh(value);
        return this;
    }

    // Not meant to be called; always throws.
    private zzbje() {
        super(null);
        throw null;
    }

    public zzbje(byte[] bytes) {
        super(zzbjf.zzi());
    }
}
