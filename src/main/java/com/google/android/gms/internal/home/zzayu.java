package com.google.android.gms.internal.home;

// The builder of zzayv.
public final class zzayu extends zzbrk implements zzbsw {
    public zzayu(byte[] unused) {
        super(zzayv.zzc());
    }
}
