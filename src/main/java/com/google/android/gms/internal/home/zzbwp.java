package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class zzbwp extends zzbrk<zzbwq, zzbwp> implements zzbsw {
    zzbwp() {
        super(zzbwq.zzk());
    }

    public final List zza() {
        return Collections.unmodifiableList(zza.zzc());
    }

    public final zzbwp zzb(Iterable values) {
        zzB();
        zza.zzi(values);
        return this;
    }

    public final List zzc() {
        return Collections.unmodifiableList(zza.zzf());
    }

    public final zzbwp zzd(zzbwm value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbwp zze(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}
