/*
 * Builds CreateStructureRequestProto messages; the one setter writes a string into the builder's
 * message.
 */
package com.google.android.gms.internal.home;

public final class CreateStructureRequestProtoBuilder extends zzbrk implements zzbsw {
    // Not meant to be called.
    private CreateStructureRequestProtoBuilder() {
        super(null);
        throw null;
    }

    /**
     * A null s throws NullPointerException from CreateStructureRequestProto.zzd.
     */
    public final CreateStructureRequestProtoBuilder zza(String s) {
        zzB();
        ((CreateStructureRequestProto) zza).zzd(s);
        return this;
    }

    public CreateStructureRequestProtoBuilder(byte[] marker) {
        super(CreateStructureRequestProto.zzf());
    }
}
