/*
 * Builder for zzbls with three chained setters: zza and zzc set the two strings and zzb appends to
 * the list, each after zzB.
 */
package com.google.android.gms.internal.home;

public final class zzblr extends zzbrk implements zzbsw {
    public final zzblr zza(String value) {
        zzB();
        ((zzbls) this.zza).zzg(value);
        return this;
    }

    public final zzblr zzb(Iterable values) {
        zzB();
        ((zzbls) this.zza).zzh(values);
        return this;
    }

    public final zzblr zzc(String value) {
        zzB();
        ((zzbls) this.zza).zzi(value);
        return this;
    }

    public zzblr(byte[] bArr) {
        super(zzbls.zzj());
    }
}
