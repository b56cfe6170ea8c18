package com.google.android.gms.internal.home;

// UserApplicationSettingsTrait's Locale: 1 language.
public final class UserApplicationSettingsLocaleProto extends zzbrq<UserApplicationSettingsLocaleProto, UserApplicationSettingsLocaleProto.Builder> implements zzbsw {
    private static final UserApplicationSettingsLocaleProto zzb;
    String zzd = "";

    private UserApplicationSettingsLocaleProto() {
    }

    static {
        UserApplicationSettingsLocaleProto instance = new UserApplicationSettingsLocaleProto();
        zzb = instance;
        zzbrq.zzas(UserApplicationSettingsLocaleProto.class, instance);
    }

    public static UserApplicationSettingsLocaleProto getDefaultInstance() {
        return zzb;
    }

    public static UserApplicationSettingsLocaleProto.Builder zzb() {
        return (UserApplicationSettingsLocaleProto.Builder) zzb.zzam();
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
                return new UserApplicationSettingsLocaleProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<UserApplicationSettingsLocaleProto, Builder> implements zzbsw {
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
