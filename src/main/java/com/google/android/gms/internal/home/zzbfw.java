package com.google.android.gms.internal.home;

// The builder of zzbfx.
public final class zzbfw extends zzbrk implements zzbsw {
    public zzbfw(byte[] unused) {
        super(zzbfx.zzk());
    }

    public final zzbfw zza(zzajg details) {
        zzB();
        ((zzbfx) zza).zzm(details);
        return this;
    }
}
