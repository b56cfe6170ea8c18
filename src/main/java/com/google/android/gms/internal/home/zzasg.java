package com.google.android.gms.internal.home;

public final class zzasg extends zzbrk<zzasi, zzasg> implements zzbsw {
    zzasg() {
        super(zzasi.zzdi());
    }

    public final zzasg zza(zzash value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzasg zzc(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzasg zzd(zzavu value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

}
