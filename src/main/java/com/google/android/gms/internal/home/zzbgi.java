package com.google.android.gms.internal.home;

/**
 * Builder for zzbgj whose zza passes an Iterable of categories to zzbgj.zzd after zzB(), returning
 * itself for chaining.
 */
public final class zzbgi extends zzbrk implements zzbsw {
    private zzbgi() {
        super(zzbgj.zzf());
    }

    public final zzbgi zza(Iterable iterable) {
        zzB();
        ((zzbgj) zza).zzd(iterable);
        return this;
    }

    public zzbgi(byte[] ignored) {
        this();
    }
}
