/*
 * Builder for zzblj: both setters call zzB, forward the string to the held message and return
 * this.
 */
package com.google.android.gms.internal.home;

public final class zzbli extends zzbrk implements zzbsw {
    public final zzbli zza(String value) {
        zzB();
        ((zzblj) this.zza).zzf(value);
        return this;
    }

    public final zzbli zzb(String value) {
        zzB();
        ((zzblj) this.zza).zzg(value);
        return this;
    }

    public zzbli(byte[] bArr) {
        super(zzblj.zzh());
    }
}
