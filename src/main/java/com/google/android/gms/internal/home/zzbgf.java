/*
 * Builder for zzbgg: zza sets the string and zzb the nested zzbge message, each after zzB(), and
 * both return the builder for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbgf extends zzbrk implements zzbsw {
    private zzbgf() {
        super(zzbgg.zzg());
    }

    public final zzbgf zza(String value) {
        zzB();
        ((zzbgg) zza).zzd(value);
        return this;
    }

    public final zzbgf zzb(zzbge value) {
        zzB();
        ((zzbgg) zza).zzf(value);
        return this;
    }

    public zzbgf(byte[] ignored) {
        this();
    }
}
