package com.google.android.gms.internal.home;

import java.util.List;

/**
 * The automation suggestions of a structure as the platform answers them: 1 the suggestions. The
 * schema is not published; the field number is set in this file.
 */
public final class SuggestionListMessage extends zzbrq<SuggestionListMessage, SuggestionListMessage.Builder> implements zzbsw {
    private static final SuggestionListMessage zza;
    private zzbsc zzd = zzbrq.zzaz();

    private SuggestionListMessage() {
    }

    static {
        SuggestionListMessage instance = new SuggestionListMessage();
        zza = instance;
        zzbrq.zzas(SuggestionListMessage.class, instance);
    }

    public static SuggestionListMessage parseFrom(byte[] bytes) throws zzbsi {
        return (SuggestionListMessage) zzbrq.zzaD(zza, bytes);
    }

    @SuppressWarnings("unchecked")
    public List<SuggestionProto> getSuggestionsList() {
        return (List<SuggestionProto>) zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                    new Object[]{"zzd", SuggestionProto.class});
            case 3:
                return new SuggestionListMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SuggestionListMessage, Builder> implements zzbsw {
        Builder() {
            super(SuggestionListMessage.zza);
        }
    }
}
