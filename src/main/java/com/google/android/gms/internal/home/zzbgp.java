/*
 * Builder for zzbgq with a single chained setter, zza, which forwards its string to zzbgq.zzd
 * after zzB().
 */
package com.google.android.gms.internal.home;

public final class zzbgp extends zzbrk implements zzbsw {
    private zzbgp() {
        super(zzbgq.zzf());
    }

    public final zzbgp zza(String value) {
        zzB();
        ((zzbgq) zza).zzd(value);
        return this;
    }

    public zzbgp(byte[] ignored) {
        this();
    }
}
