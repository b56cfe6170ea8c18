package com.google.android.gms.internal.home;

public final class ReadObjectsRequestBuilder extends zzbrk<ReadObjectsRequest, ReadObjectsRequestBuilder> implements zzbsw {
    ReadObjectsRequestBuilder() {
        super(ReadObjectsRequest.getDefaultInstance());
    }

    public final ReadObjectsRequestBuilder setMapObjectFilter(zzbwq value) {
        zzB();
        zza.setMapObjectFilter(value);
        return this;
    }

    public final ReadObjectsRequestBuilder setReduceObjectFilter(zzbxd value) {
        zzB();
        zza.setReduceObjectFilter(value);
        return this;
    }
}
