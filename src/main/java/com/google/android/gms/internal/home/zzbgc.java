/*
 * Builder that starts from zzbhs.zzf(); zza calls zzbhs.zzd with a zzbgt value and returns itself
 * for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzbgc extends zzbrk implements zzbsw {
    private zzbgc() {
        super(zzbhs.zzf());
    }

    public final zzbgc zza(zzbgt value) {
        zzB();
        ((zzbhs) zza).zzd(value);
        return this;
    }

    public zzbgc(byte[] ignored) {
        this();
    }
}
