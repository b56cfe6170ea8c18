package com.google.android.gms.internal.home;

// UserApplicationSettingsTrait's attributes: 1 locale (UserApplicationSettingsLocaleProto).
public final class UserApplicationSettingsProto extends zzbrq<UserApplicationSettingsProto, UserApplicationSettingsProto.Builder> implements zzbsw {
    private static final UserApplicationSettingsProto zzb;
    UserApplicationSettingsLocaleProto zzd;

    private UserApplicationSettingsProto() {
    }

    static {
        UserApplicationSettingsProto instance = new UserApplicationSettingsProto();
        zzb = instance;
        zzbrq.zzas(UserApplicationSettingsProto.class, instance);
    }

    public static UserApplicationSettingsProto getDefaultInstance() {
        return zzb;
    }

    public static UserApplicationSettingsProto zzb(byte[] bytes) throws zzbsi {
        return (UserApplicationSettingsProto) zzbrq.zzaD(zzb, bytes);
    }

    public static UserApplicationSettingsProto.Builder zzc() {
        return (UserApplicationSettingsProto.Builder) zzb.zzam();
    }

    public final UserApplicationSettingsLocaleProto zza() {
        return zzd == null ? UserApplicationSettingsLocaleProto.getDefaultInstance() : zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009", new Object[]{"zzd"});
            case 3:
                return new UserApplicationSettingsProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<UserApplicationSettingsProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(UserApplicationSettingsLocaleProto value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}
