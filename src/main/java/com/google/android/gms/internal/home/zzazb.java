package com.google.android.gms.internal.home;

public final class zzazb extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazb() {
        super(null);
        throw null;
    }

    public zzazb(byte[] marker) {
        super(zzazc.zzc());
    }
}
