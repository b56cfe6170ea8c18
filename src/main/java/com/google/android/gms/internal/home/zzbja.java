package com.google.android.gms.internal.home;

// The builder of zzbjb.
public final class zzbja extends zzbrk implements zzbsw {
    public zzbja(byte[] unused) {
        super(zzbjb.zzh());
    }
}
