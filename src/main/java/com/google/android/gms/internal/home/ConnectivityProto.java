package com.google.android.gms.internal.home;

// ConnectivityTrait's attributes: 1 connectivity (ConnectivityStateProto).
public final class ConnectivityProto extends zzbrq<ConnectivityProto, ConnectivityProto.Builder> implements zzbsw {
    private static final ConnectivityProto zzb;
    int zzd;

    private ConnectivityProto() {
    }

    static {
        ConnectivityProto instance = new ConnectivityProto();
        zzb = instance;
        zzbrq.zzas(ConnectivityProto.class, instance);
    }

    public static ConnectivityProto getDefaultInstance() {
        return zzb;
    }

    public static ConnectivityProto zzb(byte[] bytes) throws zzbsi {
        return (ConnectivityProto) zzbrq.zzaD(zzb, bytes);
    }

    public static ConnectivityProto.Builder zzc() {
        return (ConnectivityProto.Builder) zzb.zzam();
    }

    public final ConnectivityStateProto zza() {
        ConnectivityStateProto value = ConnectivityStateProto.zza(zzd);
        return value == null ? ConnectivityStateProto.UNRECOGNIZED : value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[]{"zzd"});
            case 3:
                return new ConnectivityProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ConnectivityProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(ConnectivityStateProto value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value.getNumber();
            return this;
        }
    }
}
