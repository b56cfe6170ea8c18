package com.google.android.gms.internal.home;

public final class zzayx extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzayx() {
        super(null);
        throw null;
    }

    public zzayx(byte[] marker) {
        super(zzayy.zzk());
    }
}
