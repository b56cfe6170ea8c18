/*
 * Sets one of two filters on the request. Both share a single slot, so whichever setter runs last
 * wins, and each setter calls zzB() before writing to zza.
 */
package com.google.android.gms.internal.home;

public final class ReadObjectsRequestBuilder extends zzbrk<ReadObjectsRequest, ReadObjectsRequestBuilder> implements zzbsw {
    ReadObjectsRequestBuilder() {
        super(ReadObjectsRequest.getDefaultInstance());
    }

    public final ReadObjectsRequestBuilder setMapObjectFilter(MapObjectFilterProto value) {
        zzB();
        zza.setMapObjectFilter(value);
        return this;
    }

    public final ReadObjectsRequestBuilder setReduceObjectFilter(ReduceObjectFilterProto value) {
        zzB();
        zza.setReduceObjectFilter(value);
        return this;
    }
}
