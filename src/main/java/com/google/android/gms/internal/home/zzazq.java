/*
 * Builder for zzazr with chained setters: zza stores a zzazv message and marks it present, and zzb
 * stores the string.
 */
package com.google.android.gms.internal.home;

public final class zzazq extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazq() {
        super(null);
        throw null;
    }

    public final zzazq zza(zzazv value) {
        zzB();
        ((zzazr) zza).zzf(value);
        return this;
    }

    /**
     * Null strings are rejected by zzazr.zzg.
     */
    public final zzazq zzb(String s) {
        zzB();
        ((zzazr) zza).zzg(s);
        return this;
    }

    public zzazq(byte[] marker) {
        super(zzazr.zzh());
    }
}
