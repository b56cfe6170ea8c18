package com.google.android.gms.internal.home;

/**
 * An automation suggestion of a structure: 1 its id, 2 its metadata (SuggestionMetadataProto) and 3 the suggested
 * automation's record. The schema is not published; the field numbers are set in this file.
 */
public final class SuggestionProto extends zzbrq<SuggestionProto, SuggestionProto.Builder> implements zzbsw {
    private static final SuggestionProto zza;
    private String zzd = "";
    private SuggestionMetadataProto zze;
    private AutomationRecordProto zzf;

    private SuggestionProto() {
    }

    static {
        SuggestionProto instance = new SuggestionProto();
        zza = instance;
        zzbrq.zzas(SuggestionProto.class, instance);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public static SuggestionProto parseFrom(byte[] bytes) throws zzbsi {
        return (SuggestionProto) zzbrq.zzaD(zza, bytes);
    }

    public String getSuggestionId() {
        return zzd;
    }

    public SuggestionMetadataProto getSuggestionMetadata() {
        return zze == null ? SuggestionMetadataProto.zzj() : zze;
    }

    public AutomationRecordProto getSuggestionInstance() {
        return zzf == null ? AutomationRecordProto.zzdi() : zzf;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0009",
                    new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new SuggestionProto();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SuggestionProto, Builder> implements zzbsw {
        Builder() {
            super(SuggestionProto.zza);
        }

        public Builder setSuggestionId(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setSuggestionMetadata(SuggestionMetadataProto value) {
            zzB();
            zza.zze = value;
            return this;
        }
    }
}
