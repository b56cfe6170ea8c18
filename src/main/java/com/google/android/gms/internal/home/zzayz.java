package com.google.android.gms.internal.home;

public final class zzayz extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzayz() {
        super(null);
        throw null;
    }

    public zzayz(byte[] marker) {
        super(zzaza.zzc());
    }
}
