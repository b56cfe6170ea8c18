package com.google.android.gms.internal.home;

// A message of which only its presence is read: it carries no fields here.
public final class Duration2 extends GeneratedMessage implements MessageOrBuilder {
    private static final Duration2 zza;

    static {
        Duration2 instance = new Duration2();
        zza = instance;
        zzbrq.zzas(Duration2.class, instance);
    }

    private Duration2() {
    }

    public static Duration2 getDefaultInstance() {
        return zza;
    }

    @Override
    protected final Object dispatch(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0000", new Object[]{});
            case 3:
                return new Duration2();
            case 4:
                return null;
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
