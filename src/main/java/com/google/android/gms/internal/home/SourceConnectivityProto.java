package com.google.android.gms.internal.home;

// A trait source's connectivity: 1 connection state code (ConnectionState), 2 locality number (LocalityProto), 3 id of the source, empty for none. The schema is not published; the field numbers are set in this file.
public final class SourceConnectivityProto extends zzbrq<SourceConnectivityProto, SourceConnectivityProto.Builder> implements zzbsw {
    static final SourceConnectivityProto zzd;
    private int zzf1 = 0;
    private int zzf2 = 0;
    private String zzf3 = "";

    static {
        SourceConnectivityProto instance = new SourceConnectivityProto();
        zzd = instance;
        zzbrq.zzas(SourceConnectivityProto.class, instance);
    }

    private SourceConnectivityProto() {
    }

    static SourceConnectivityProto zzdi() {
        return zzd;
    }

    public static Builder newBuilder() {
        return (Builder) zzd.zzam();
    }

    public final int zza() {
        return zzf1;
    }

    public final int zzb() {
        return zzf2;
    }

    public final String zzc() {
        return zzf3;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208",
                        new Object[]{"zzf1", "zzf2", "zzf3"});
            case 3:
                return new SourceConnectivityProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SourceConnectivityProto, Builder> implements zzbsw {
        Builder() {
            super(SourceConnectivityProto.zzd);
        }

        public final Builder zza(int value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }

        public final Builder zzb(int value) {
            zzB();
            zza.zzf2 = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            zza.zzf3 = java.util.Objects.requireNonNull(value);
            return this;
        }

    }
}
