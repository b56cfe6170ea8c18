/*
 * Builds a WriteObjectsRequestProto: both methods call zzB(), then the message's zzf, which feeds
 * an Iterable into its list zzd.
 */
package com.google.android.gms.internal.home;

public final class WriteObjectsRequestProtoBuilder extends zzbrk<WriteObjectsRequestProto, WriteObjectsRequestProtoBuilder> implements zzbsw {
    WriteObjectsRequestProtoBuilder() {
        super(WriteObjectsRequestProto.zzg());
    }

    public final WriteObjectsRequestProtoBuilder zza(ObjectWriteProto value) {
        zzB();
        // A single ObjectWriteProto is wrapped in a one-element list so that it takes the same zzf
        // path as zzb.
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final WriteObjectsRequestProtoBuilder zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}
