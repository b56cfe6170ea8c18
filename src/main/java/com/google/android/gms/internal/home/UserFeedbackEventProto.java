package com.google.android.gms.internal.home;

// UserFeedbackTrait's UserFeedbackEvent: 1 uuid.
public final class UserFeedbackEventProto extends zzbrq<UserFeedbackEventProto, UserFeedbackEventProto.Builder> implements zzbsw {
    private static final UserFeedbackEventProto zzb;
    String zzd = "";

    private UserFeedbackEventProto() {
    }

    static {
        UserFeedbackEventProto instance = new UserFeedbackEventProto();
        zzb = instance;
        zzbrq.zzas(UserFeedbackEventProto.class, instance);
    }

    public static UserFeedbackEventProto getDefaultInstance() {
        return zzb;
    }

    public static UserFeedbackEventProto zzb(byte[] bytes) throws zzbsi {
        return (UserFeedbackEventProto) zzbrq.zzaD(zzb, bytes);
    }

    public static UserFeedbackEventProto.Builder zzc() {
        return (UserFeedbackEventProto.Builder) zzb.zzam();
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
                return new UserFeedbackEventProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<UserFeedbackEventProto, Builder> implements zzbsw {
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
