/*
 * Builds a VideoAnalysisQueryMatchedEventProto from its default instance. zza calls zzB(), throws
 * NullPointerException on null, then writes the package-private field zzd directly.
 */
package com.google.android.gms.internal.home;

public final class VideoAnalysisQueryMatchedEventProtoBuilder extends zzbrk<VideoAnalysisQueryMatchedEventProto, VideoAnalysisQueryMatchedEventProtoBuilder> implements zzbsw {
    VideoAnalysisQueryMatchedEventProtoBuilder() {
        super(VideoAnalysisQueryMatchedEventProto.getDefaultInstance());
    }

    public final VideoAnalysisQueryMatchedEventProtoBuilder zza(String value) {
        zzB();
        java.util.Objects.requireNonNull(value);
        zza.zzd = value;
        return this;
    }
}
