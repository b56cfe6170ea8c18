package com.google.android.gms.internal.home;

public final class zzazl extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazl() {
        super(null);
        throw null;
    }

    public zzazl(byte[] marker) {
        super(zzazm.zza());
    }
}
