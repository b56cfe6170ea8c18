/*
 * Builder over zzbak's default instance whose single setter calls zzB, forwards a boolean to
 * zzbak.zzd and returns this.
 */
package com.google.android.gms.internal.home;

public final class zzazn extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazn() {
        super(null);
        throw null;
    }

    public final zzazn zza(boolean value) {
        zzB();
        ((zzbak) zza).zzd(value);
        return this;
    }

    public zzazn(byte[] marker) {
        super(zzbak.zzf());
    }
}
