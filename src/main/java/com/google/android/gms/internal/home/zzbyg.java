package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class zzbyg extends zzbrk<zzbyh, zzbyg> implements zzbsw {
    zzbyg() {
        super(zzbyh.zzc());
    }

    public final List zza() {
        return Collections.unmodifiableList(zza.zza());
    }

    public final zzbyg zzb(zzbvu value) {
        zzB();
        zza.zzg(java.util.Collections.singletonList(value));
        return this;
    }

    public final zzbyg zzc(Iterable values) {
        zzB();
        zza.zzg(values);
        return this;
    }
}
