package com.google.android.gms.internal.home;

// UserFeedbackTrait's UserFeedbackCommand request: 1 uuid (the tag its CommandFields give).
public final class UserFeedbackCommandProto extends zzbrq<UserFeedbackCommandProto, UserFeedbackCommandProto.Builder> implements zzbsw {
    private static final UserFeedbackCommandProto zzb;
    String zzd = "";

    private UserFeedbackCommandProto() {
    }

    static {
        UserFeedbackCommandProto instance = new UserFeedbackCommandProto();
        zzb = instance;
        zzbrq.zzas(UserFeedbackCommandProto.class, instance);
    }

    public static UserFeedbackCommandProto getDefaultInstance() {
        return zzb;
    }

    public static UserFeedbackCommandProto zzb(byte[] bytes) throws zzbsi {
        return (UserFeedbackCommandProto) zzbrq.zzaD(zzb, bytes);
    }

    public static UserFeedbackCommandProto.Builder zzc() {
        return (UserFeedbackCommandProto.Builder) zzb.zzam();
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
                return new UserFeedbackCommandProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<UserFeedbackCommandProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}
