package com.google.android.gms.internal.home;

import com.google.protobuf.GeneratedMessageLite;
import java.util.List;

// The serializable-message layer between GeneratedMessageLite and zzbrq.
public abstract class zzbps<M extends zzbrq<M, B>, B extends zzbrk<M, B>> extends GeneratedMessageLite<M, B> {
    public final byte[] zzac() {
        return toByteArray();
    }

    public final B zzaH() {
        return toBuilder();
    }

    // Adds every value to a repeated field's list; a null value is refused.
    public static void zzae(Iterable values, List list) {
        for (Object value : values) {
            list.add(java.util.Objects.requireNonNull(value, "repeated field element"));
        }
    }
}
