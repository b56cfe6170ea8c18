package com.google.android.gms.internal.home;

public final class zzazj extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazj() {
        super(null);
        throw null;
    }

    public final zzazj zza(String s) {
        zzB();
        ((zzazk) zza).zzd(s);
        return this;
    }

    public zzazj(byte[] marker) {
        super(zzazk.zzf());
    }
}
