package com.google.android.gms.internal.home;

/**
 * The CloudDataStateTrait message: 1 the state of the home's data in the cloud.
 * Its schema is not published; the field number is set here, and the enum numbers follow the order of the names.
 */
public final class CloudDataStateProto extends zzbrq<CloudDataStateProto, CloudDataStateProto.Builder> implements zzbsw {
    private static final CloudDataStateProto zza;
    private int zzf1 = 0;

    static {
        CloudDataStateProto instance = new CloudDataStateProto();
        zza = instance;
        zzbrq.zzas(CloudDataStateProto.class, instance);
    }

    private CloudDataStateProto() {
    }

    public static CloudDataStateProto parseFrom(byte[] bytes) throws zzbsi {
        return (CloudDataStateProto) zzbrq.zzaD(zza, bytes);
    }

    /** State of the data. */
    public State getState() {
        State value = State.forNumber(zzf1);
        return value == null ? State.UNRECOGNIZED : value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f",
                        new Object[]{"zzf1"});
            case 3:
                return new CloudDataStateProto();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public enum State {
        UNSPECIFIED(0),
        DATA_READY(1),
        UNRECOGNIZED(-1);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public static State forNumber(int number) {
            for (State v : values()) {
                if (v.value == number && v != UNRECOGNIZED) {
                    return v;
                }
            }
            return null;
        }
    }

    public static final class Builder extends zzbrk<CloudDataStateProto, Builder> implements zzbsw {
        Builder() {
            super(CloudDataStateProto.zza);
        }
    }
}
