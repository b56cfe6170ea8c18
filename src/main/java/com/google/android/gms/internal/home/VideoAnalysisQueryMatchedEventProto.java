package com.google.android.gms.internal.home;

// VideoAnalysisTrait's QueryMatchedEvent: 1 query.
public final class VideoAnalysisQueryMatchedEventProto extends zzbrq<VideoAnalysisQueryMatchedEventProto, VideoAnalysisQueryMatchedEventProtoBuilder> implements zzbsw {
    private static final VideoAnalysisQueryMatchedEventProto zzb;
    String zzd = "";

    private VideoAnalysisQueryMatchedEventProto() {
    }

    static {
        VideoAnalysisQueryMatchedEventProto instance = new VideoAnalysisQueryMatchedEventProto();
        zzb = instance;
        zzbrq.zzas(VideoAnalysisQueryMatchedEventProto.class, instance);
    }

    public static VideoAnalysisQueryMatchedEventProto getDefaultInstance() {
        return zzb;
    }

    public static VideoAnalysisQueryMatchedEventProto zzb(byte[] bytes) throws zzbsi {
        return (VideoAnalysisQueryMatchedEventProto) zzbrq.zzaD(zzb, bytes);
    }

    public static VideoAnalysisQueryMatchedEventProtoBuilder zzc() {
        return (VideoAnalysisQueryMatchedEventProtoBuilder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new VideoAnalysisQueryMatchedEventProto();
            case 4:
                return new VideoAnalysisQueryMatchedEventProtoBuilder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
