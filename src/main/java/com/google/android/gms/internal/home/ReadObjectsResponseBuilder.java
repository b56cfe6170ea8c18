/*
 * Adds objects to the response. addObjects wraps its single value in a one-element list, so both
 * methods reach the message's addAllObjects after calling zzB().
 */
package com.google.android.gms.internal.home;

public final class ReadObjectsResponseBuilder extends zzbrk<ReadObjectsResponse, ReadObjectsResponseBuilder> implements zzbsw {
    ReadObjectsResponseBuilder() {
        super(ReadObjectsResponse.getDefaultInstance());
    }

    public final ReadObjectsResponseBuilder addObjects(zzbwb value) {
        zzB();
        zza.addAllObjects(java.util.Collections.singletonList(value));
        return this;
    }

    public final ReadObjectsResponseBuilder addAllObjects(Iterable values) {
        zzB();
        zza.addAllObjects(values);
        return this;
    }
}
