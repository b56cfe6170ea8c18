/*
 * Builds a zzaip: zza sets its first int and zzb its second, each after zzB().
 */
package com.google.android.gms.internal.home;

public final class zzaio extends zzbrk<zzaip, zzaio> implements zzbsw {
    zzaio() {
        super(zzaip.zzdi());
    }

    public final zzaio zza(int value) {
        zzB();
        zza.zzs1(value);
        return this;
    }

    public final zzaio zzb(int value) {
        zzB();
        zza.zzs2(value);
        return this;
    }

}
