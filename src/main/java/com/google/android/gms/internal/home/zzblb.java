package com.google.android.gms.internal.home;

// The builder of zzblk.
public final class zzblb extends zzbrk implements zzbsw {
    public zzblb(byte[] unused) {
        super(zzblk.zzj());
    }
}
