/*
 * Builder for zzazf whose two setters each call zzB first and return this so calls can be chained.
 */
package com.google.android.gms.internal.home;

public final class zzaze extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzaze() {
        super(null);
        throw null;
    }

    public final zzaze zza(int i) {
        zzB();
        ((zzazf) zza).zzd(i);
        return this;
    }

    /**
     * A null value throws NullPointerException inside zzazf.zzf.
     */
    public final zzaze zzb(zzbdi value) {
        zzB();
        ((zzazf) zza).zzf(value);
        return this;
    }

    public zzaze(byte[] marker) {
        super(zzazf.zzg());
    }
}
