package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class ConstantProto extends GeneratedMessage implements MessageOrBuilder {
    private static final ConstantProto zza;

    static {
        ConstantProto instance = new ConstantProto();
        zza = instance;
        zzbrq.zzas(ConstantProto.class, instance);
    }

    private ConstantProto() {
    }

    public static ConstantProto getDefaultInstance() {
        return zza;
    }

    @Override
    protected final Object dispatch(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new ConstantProto();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
