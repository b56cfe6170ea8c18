package com.google.android.gms.internal.home;

// UserPresenceSettingsTrait's attributes: 1 presenceOptIn.
public final class UserPresenceSettingsProto extends zzbrq<UserPresenceSettingsProto, UserPresenceSettingsProtoBuilder> implements zzbsw {
    private static final UserPresenceSettingsProto zzb;
    boolean zzd;

    private UserPresenceSettingsProto() {
    }

    static {
        UserPresenceSettingsProto instance = new UserPresenceSettingsProto();
        zzb = instance;
        zzbrq.zzas(UserPresenceSettingsProto.class, instance);
    }

    public static UserPresenceSettingsProto getDefaultInstance() {
        return zzb;
    }

    public static UserPresenceSettingsProto zzb(byte[] bytes) throws zzbsi {
        return (UserPresenceSettingsProto) zzbrq.zzaD(zzb, bytes);
    }

    public static UserPresenceSettingsProtoBuilder zzc() {
        return (UserPresenceSettingsProtoBuilder) zzb.zzam();
    }

    public final boolean zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"zzd"});
            case 3:
                return new UserPresenceSettingsProto();
            case 4:
                return new UserPresenceSettingsProtoBuilder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
