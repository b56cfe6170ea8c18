package com.google.android.gms.internal.home;

// The builder of zzaqe.
public final class zzaqd extends zzbrk implements zzbsw {
    public zzaqd(byte[] unused) {
        super(zzaqe.zzi());
    }
}
