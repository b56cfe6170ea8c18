/*
 * Builder for zzblu; zza calls zzB and then stores the string through zzd.
 */
package com.google.android.gms.internal.home;

public final class zzblt extends zzbrk implements zzbsw {
    public final zzblt zza(String value) {
        zzB();
        ((zzblu) this.zza).zzd(value);
        return this;
    }

    public zzblt(byte[] bArr) {
        super(zzblu.zzf());
    }
}
