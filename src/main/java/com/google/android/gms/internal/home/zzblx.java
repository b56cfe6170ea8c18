/*
 * Builder for zzbly with one chained setter that calls zzB and forwards the string to zzd.
 */
package com.google.android.gms.internal.home;

public final class zzblx extends zzbrk implements zzbsw {
    public final zzblx zza(String value) {
        zzB();
        ((zzbly) this.zza).zzd(value);
        return this;
    }

    public zzblx(byte[] bArr) {
        super(zzbly.zzf());
    }
}
