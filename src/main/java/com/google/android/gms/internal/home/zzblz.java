/*
 * Builder over zzbma.zzf(); zza calls zzB, then forwards the string to zzd on the held message.
 */
package com.google.android.gms.internal.home;

public final class zzblz extends zzbrk implements zzbsw {
    public final zzblz zza(String value) {
        zzB();
        ((zzbma) this.zza).zzd(value);
        return this;
    }

    public zzblz(byte[] bArr) {
        super(zzbma.zzf());
    }
}
