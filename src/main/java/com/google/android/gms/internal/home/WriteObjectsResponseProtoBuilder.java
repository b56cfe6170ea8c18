/*
 * Builds a WriteObjectsResponseProto: both methods call zzB(), then the message's zzf, which feeds
 * an Iterable into its list zzd.
 */
package com.google.android.gms.internal.home;

public final class WriteObjectsResponseProtoBuilder extends zzbrk<WriteObjectsResponseProto, WriteObjectsResponseProtoBuilder> implements zzbsw {
    WriteObjectsResponseProtoBuilder() {
        super(WriteObjectsResponseProto.zzg());
    }

    public final WriteObjectsResponseProtoBuilder zza(zzbzg value) {
        zzB();
        // A single zzbzg is wrapped in a one-element list so that it takes the same zzf path as
        // zzb.
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final WriteObjectsResponseProtoBuilder zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}
