package com.google.android.gms.internal.home;

import com.google.protobuf.MapEntryLite;

public final class zzbsp {
    private zzbsp() {
    }

    // The default entry of a map field, which its message info names.
    public static MapEntryLite zza(zzbug keyType, Object key, zzbug valueType, Object value) {
        return MapEntryLite.newDefaultInstance(keyType.zza(), key, valueType.zza(), value);
    }
}
