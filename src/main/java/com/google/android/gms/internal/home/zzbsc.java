/*
 * The runtime's protobuf list; zza reports whether it can still be changed.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.Internal;

// A repeated field's list.
public interface zzbsc<E> extends Internal.ProtobufList<E> {
    default boolean zza() {
        return isModifiable();
    }
}
