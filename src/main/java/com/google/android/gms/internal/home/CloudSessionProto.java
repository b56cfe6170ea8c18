package com.google.android.gms.internal.home;

/**
 * The CloudSessionTrait message: 1 the authentication state of the cloud session.
 * Its schema is not published; the field number is set here, and the enum numbers follow the order of the names.
 */
public final class CloudSessionProto extends zzbrq<CloudSessionProto, CloudSessionProto.Builder> implements zzbsw {
    private static final CloudSessionProto zza;
    private int zzf1 = 0;

    static {
        CloudSessionProto instance = new CloudSessionProto();
        zza = instance;
        zzbrq.zzas(CloudSessionProto.class, instance);
    }

    private CloudSessionProto() {
    }

    public static CloudSessionProto parseFrom(byte[] bytes) throws zzbsi {
        return (CloudSessionProto) zzbrq.zzaD(zza, bytes);
    }

    /** AuthState of the session. */
    public AuthState getAuthState() {
        AuthState value = AuthState.forNumber(zzf1);
        return value == null ? AuthState.UNRECOGNIZED : value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f",
                        new Object[]{"zzf1"});
            case 3:
                return new CloudSessionProto();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public enum AuthState {
        UNSPECIFIED(0),
        AUTHENTICATED(1),
        UNAUTHENTICATED(2),
        UNRECOGNIZED(-1);

        private final int value;

        AuthState(int value) {
            this.value = value;
        }

        public static AuthState forNumber(int number) {
            for (AuthState v : values()) {
                if (v.value == number && v != UNRECOGNIZED) {
                    return v;
                }
            }
            return null;
        }
    }

    public static final class Builder extends zzbrk<CloudSessionProto, Builder> implements zzbsw {
        Builder() {
            super(CloudSessionProto.zza);
        }
    }
}
