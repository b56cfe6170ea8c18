package com.google.android.gms.internal.home;

// The builder of zzayw.
public final class zzayt extends zzbrk implements zzbsw {
    public zzayt(byte[] unused) {
        super(zzayw.zzf());
    }
}
