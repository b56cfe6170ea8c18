/*
 * Builder for zzblo: both methods call zzB, then forward to zzf for the string or zzg for the list
 * append on the held message, returning this.
 */
package com.google.android.gms.internal.home;

public final class zzbln extends zzbrk implements zzbsw {
    public final zzbln zza(String value) {
        zzB();
        ((zzblo) this.zza).zzf(value);
        return this;
    }

    public final zzbln zzb(Iterable values) {
        zzB();
        ((zzblo) this.zza).zzg(values);
        return this;
    }

    public zzbln(byte[] bArr) {
        super(zzblo.zzh());
    }
}
