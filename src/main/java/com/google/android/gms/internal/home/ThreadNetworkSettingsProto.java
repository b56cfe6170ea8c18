package com.google.android.gms.internal.home;

// The ThreadNetworkSettings trait: 1 the internet access option and 2 the default Thread network id.
// Field numbers chosen here.
public final class ThreadNetworkSettingsProto extends zzbrq<ThreadNetworkSettingsProto, ThreadNetworkSettingsProto.Builder> implements zzbsw {
    static final ThreadNetworkSettingsProto zzd;
    private int zzf0;
    private String zzf1 = "";

    static {
        ThreadNetworkSettingsProto instance = new ThreadNetworkSettingsProto();
        zzd = instance;
        zzbrq.zzas(ThreadNetworkSettingsProto.class, instance);
    }

    private ThreadNetworkSettingsProto() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public static ThreadNetworkSettingsProto zzc(byte[] data) throws zzbsi {
        return (ThreadNetworkSettingsProto) zzbrq.zzaD(zzd, data);
    }

    public final InternetAccessOptionProto zza() {
        InternetAccessOptionProto value = InternetAccessOptionProto.zza(zzf0);
        return value == null ? InternetAccessOptionProto.UNRECOGNIZED : value;
    }

    public final String zzb() {
        return zzf1;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0208", new Object[]{"zzf0", "zzf1"});
            case 3:
                return new ThreadNetworkSettingsProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ThreadNetworkSettingsProto, Builder> implements zzbsw {
        Builder() {
            super(ThreadNetworkSettingsProto.zzd);
        }

        public final Builder zza(InternetAccessOptionProto value) {
            zzB();
            zza.zzf0 = value.getNumber();
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            zza.zzf1 = value;
            return this;
        }
    }
}
