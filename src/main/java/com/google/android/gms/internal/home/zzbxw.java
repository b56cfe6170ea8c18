package com.google.android.gms.internal.home;

public final class zzbxw extends zzbrk<zzbxx, zzbxw> implements zzbsw {
    zzbxw() {
        super(zzbxx.zzc());
    }
}
