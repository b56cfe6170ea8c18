package com.google.android.gms.internal.home;

public final class zzazh extends zzbrk implements zzbsw {
    // Not meant to be called.
    private zzazh() {
        super(null);
        throw null;
    }

    public final zzazh zza(String s) {
        zzB();
        ((zzazi) zza).zzd(s);
        return this;
    }

    public zzazh(byte[] marker) {
        super(zzazi.zzf());
    }
}
