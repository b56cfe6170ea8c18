/*
 * Builder for zzbgm whose zza hands an Iterable to zzbgm.zzd after zzB(), returning the builder
 * for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbgl extends zzbrk implements zzbsw {
    private zzbgl() {
        super(zzbgm.zzf());
    }

    public final zzbgl zza(Iterable iterable) {
        zzB();
        ((zzbgm) zza).zzd(iterable);
        return this;
    }

    public zzbgl(byte[] ignored) {
        this();
    }
}
