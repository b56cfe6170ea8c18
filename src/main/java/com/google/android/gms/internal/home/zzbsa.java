package com.google.android.gms.internal.home;

import com.google.protobuf.Internal;

import java.util.AbstractList;

// A repeated enum field read as its values: each number of the list turned by the converter.
public final class zzbsa extends AbstractList<Object> {
    private final Internal.IntList zza;
    private final zzbrz zzb;

    public zzbsa(Internal.IntList numbers, zzbrz converter) {
        this.zza = numbers;
        this.zzb = converter;
    }

    @Override
    public Object get(int index) {
        return zzb.zza(zza.getInt(index));
    }

    @Override
    public int size() {
        return zza.size();
    }
}
