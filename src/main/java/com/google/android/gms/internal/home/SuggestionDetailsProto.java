package com.google.android.gms.internal.home;

// A suggestion's details: 1 the user's feedback on it (0 none, 1 like, 2 dislike). The schema is not published; the field number is set in this file.
public final class SuggestionDetailsProto extends zzbrq<SuggestionDetailsProto, SuggestionDetailsProtoBuilder> implements zzbsw {
    private static final SuggestionDetailsProto zza;
    private int zzb;

    static {
        SuggestionDetailsProto instance = new SuggestionDetailsProto();
        zza = instance;
        zzbrq.zzas(SuggestionDetailsProto.class, instance);
    }

    private SuggestionDetailsProto() {
    }

    public static SuggestionDetailsProto zzb() {
        return zza;
    }

    public static SuggestionDetailsProtoBuilder zzc() {
        return (SuggestionDetailsProtoBuilder) zza.zzam();
    }

    public int zza() {
        return zzb;
    }

    final void zzd(int value) {
        zzb = value;
    }

    @Override
    protected final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"zzb"});
            case 3:
                return new SuggestionDetailsProto();
            case 4:
                return new SuggestionDetailsProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
