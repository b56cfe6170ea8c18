/*
 * Builder for MapObjectFilterProto over its two lists: zza and zzb work on the list the message's
 * zzc returns, and zzc, zzd and zze on the one zzf returns.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class MapObjectFilterProtoBuilder extends zzbrk<MapObjectFilterProto, MapObjectFilterProtoBuilder> implements zzbsw {
    MapObjectFilterProtoBuilder() {
        super(MapObjectFilterProto.zzk());
    }

    /**
     * A read-only wrapper over the message's list, not a copy.
     */
    public final List zza() {
        return Collections.unmodifiableList(zza.zzc());
    }

    public final MapObjectFilterProtoBuilder zzb(Iterable values) {
        zzB();
        zza.zzi(values);
        return this;
    }

    public final List zzc() {
        return Collections.unmodifiableList(zza.zzf());
    }

    /**
     * Wraps the single value in a one-element list so it takes the same append path as zze,
     * growing the second list by one.
     */
    public final MapObjectFilterProtoBuilder zzd(SupportCheckProto value) {
        zzB();
        zza.zzj(java.util.Collections.singletonList(value));
        return this;
    }

    public final MapObjectFilterProtoBuilder zze(Iterable values) {
        zzB();
        zza.zzj(values);
        return this;
    }
}
