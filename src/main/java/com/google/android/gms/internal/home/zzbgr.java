/*
 * Builder started from zzbgs.zzf() whose zza forwards a string to zzbgs.zzd after zzB() and
 * returns itself for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbgr extends zzbrk implements zzbsw {
    private zzbgr() {
        super(zzbgs.zzf());
    }

    public final zzbgr zza(String value) {
        zzB();
        ((zzbgs) zza).zzd(value);
        return this;
    }

    public zzbgr(byte[] ignored) {
        this();
    }
}
