/*
 * Builder for zzbgo: zza and zzb set its two strings and zzc its zzbtr value, each after zzB(),
 * and each returns the builder for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbgn extends zzbrk implements zzbsw {
    private zzbgn() {
        super(zzbgo.zzj());
    }

    public final zzbgn zza(String value) {
        zzB();
        ((zzbgo) zza).zzg(value);
        return this;
    }

    public final zzbgn zzb(String value) {
        zzB();
        ((zzbgo) zza).zzh(value);
        return this;
    }

    public final zzbgn zzc(zzbtr value) {
        zzB();
        ((zzbgo) zza).zzi(value);
        return this;
    }

    public zzbgn(byte[] ignored) {
        this();
    }
}
