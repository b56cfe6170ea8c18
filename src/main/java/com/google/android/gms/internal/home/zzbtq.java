/*
 * Builder for zzbtr. zza sets its long field and zzb its int field, each after a copy-on-write.
 */
package com.google.android.gms.internal.home;

public final class zzbtq extends zzbrk<zzbtr, zzbtq> implements zzbsw {
    zzbtq() {
        super(zzbtr.zzh());
    }

    public final zzbtq zza(long value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final zzbtq zzb(int value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}
