/*
 * Builds a zzbxj holding one filter: zza stores a map filter and zzb a reduce filter, and each
 * call replaces whichever was set before.
 */
package com.google.android.gms.internal.home;

public final class zzbxi extends zzbrk<zzbxj, zzbxi> implements zzbsw {
    zzbxi() {
        super(zzbxj.zzc());
    }

    public final zzbxi zza(MapObjectFilterProto value) {
        zzB();
        zza.zze(value);
        return this;
    }

    public final zzbxi zzb(ReduceObjectFilterProto value) {
        zzB();
        zza.zzf(value);
        return this;
    }
}
