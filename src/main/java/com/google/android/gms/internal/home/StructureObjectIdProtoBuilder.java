/*
 * Builds StructureObjectIdProto messages from its default instance, setting their single id string
 * through zza.
 */
package com.google.android.gms.internal.home;

public final class StructureObjectIdProtoBuilder extends zzbrk implements zzbsw {
    // Not meant to be called.
    private StructureObjectIdProtoBuilder() {
        super(null);
        throw null;
    }

    public final StructureObjectIdProtoBuilder zza(String s) {
        zzB();
        ((StructureObjectIdProto) zza).zzd(s);
        return this;
    }

    public StructureObjectIdProtoBuilder(byte[] marker) {
        super(StructureObjectIdProto.zzf());
    }
}
