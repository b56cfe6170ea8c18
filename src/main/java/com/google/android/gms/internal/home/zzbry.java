/*
 * The runtime's int list under this package's name; zzh appends a value through addInt.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.Internal;

// A repeated int field's list.
public interface zzbry extends zzbsc<Integer>, Internal.IntList {
    @Override
    zzbry mutableCopyWithCapacity(int capacity);

    default void zzh(int value) {
        addInt(value);
    }
}
