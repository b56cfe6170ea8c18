/*
 * Starts from SuggestionMetadataProto's default instance.
 */
package com.google.android.gms.internal.home;

// The builder of SuggestionMetadataProto.
public final class SuggestionMetadataProtoBuilder extends zzbrk implements zzbsw {
    public SuggestionMetadataProtoBuilder(byte[] unused) {
        super(SuggestionMetadataProto.zzk());
    }

    /**
     * Replaces earlier details; null makes zzi return SuggestionDetailsProto's default.
     */
    public final SuggestionMetadataProtoBuilder zza(SuggestionDetailsProto details) {
        zzB();
        ((SuggestionMetadataProto) zza).zzm(details);
        return this;
    }
}
