package com.google.android.gms.internal.home;

// The builder of zzblf.
public final class zzble extends zzbrk implements zzbsw {
    public zzble(byte[] unused) {
        super(zzblf.zzh());
    }
}
