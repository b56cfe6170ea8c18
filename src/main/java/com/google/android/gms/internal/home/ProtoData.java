package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class ProtoData extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoData zza;

    static {
        ProtoData instance = new ProtoData();
        zza = instance;
        zzbrq.zzas(ProtoData.class, instance);
    }

    private ProtoData() {
    }

    public static ProtoData getDefaultInstance() {
        return zza;
    }

    @Override
    protected final Object dispatch(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new ProtoData();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
