package com.google.android.gms.internal.home;

public final class InteractionContextProto extends zzbrq<InteractionContextProto, InteractionContextProtoBuilder> implements zzbsw {
    private static final InteractionContextProto zza;

    private InteractionContextProto() {
    }

    static {
        InteractionContextProto instance = new InteractionContextProto();
        zza = instance;
        zzbrq.zzas(InteractionContextProto.class, instance);
    }

    public static InteractionContextProto zzc() {
        return zza;
    }

    public static InteractionContextProtoBuilder zzd() {
        return (InteractionContextProtoBuilder) zza.zzam();
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new InteractionContextProto();
            case 4:
                return new InteractionContextProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
