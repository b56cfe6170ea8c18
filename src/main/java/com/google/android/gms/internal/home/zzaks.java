package com.google.android.gms.internal.home;

public final class zzaks extends zzbrk<zzakt, zzaks> implements zzbsw {
    zzaks() {
        super(zzakt.zzdi());
    }

    public final zzaks zza(zzanp value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzaks zzb(String value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzaks zzd(zzbqx value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
