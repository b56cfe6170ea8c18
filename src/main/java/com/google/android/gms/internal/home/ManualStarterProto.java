package com.google.android.gms.internal.home;

// A manual starter: it has no fields.
public final class ManualStarterProto extends zzbrq<ManualStarterProto, ManualStarterProtoBuilder> implements zzbsw {
    private static final ManualStarterProto zza;

    static {
        ManualStarterProto instance = new ManualStarterProto();
        zza = instance;
        zzbrq.zzas(ManualStarterProto.class, instance);
    }

    private ManualStarterProto() {
    }

    static ManualStarterProto zzdi() {
        return zza;
    }

    public static ManualStarterProtoBuilder zza() {
        return (ManualStarterProtoBuilder) zza.zzam();
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000",
                        new Object[]{});
            case 3:
                return new ManualStarterProto();
            case 4:
                return new ManualStarterProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
