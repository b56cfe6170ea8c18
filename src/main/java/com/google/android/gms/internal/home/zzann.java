package com.google.android.gms.internal.home;

public final class zzann extends zzbrk<zzanp, zzann> implements zzbsw {
    zzann() {
        super(zzanp.zzdi());
    }

    public final zzann zza(zzano value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzann zzd(Iterable value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

    public final zzann zze(String value) {
        zzB();
        zza.zzs3(value);
        return this;
    }

    public final java.util.List<zzawg> zzb() {
        return zza.zzb();
    }

    public final zzann zzc(zzawg value) {
        return zzd(java.util.Collections.singletonList(value));
    }

}
