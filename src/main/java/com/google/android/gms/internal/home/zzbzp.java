package com.google.android.gms.internal.home;

// The builder of zzbzq, raw as its message is.
public final class zzbzp extends zzbrk implements zzbsw {
    zzbzp(Object unused) {
        super(zzbzq.zzg());
    }
}
