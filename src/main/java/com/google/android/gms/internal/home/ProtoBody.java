package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class ProtoBody extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoBody zza;

    static {
        ProtoBody instance = new ProtoBody();
        zza = instance;
        zzbrq.zzas(ProtoBody.class, instance);
    }

    private ProtoBody() {
    }

    public static ProtoBody getDefaultInstance() {
        return zza;
    }

    @Override
    protected final Object dispatch(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new ProtoBody();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
