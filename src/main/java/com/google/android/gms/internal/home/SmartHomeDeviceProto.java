package com.google.android.gms.internal.home;

// The SmartHomeDevice trait: 1 the agent id. Field number chosen here.
public final class SmartHomeDeviceProto extends zzbrq<SmartHomeDeviceProto, SmartHomeDeviceProto.Builder> implements zzbsw {
    static final SmartHomeDeviceProto zzd;
    private String zzf0 = "";

    static {
        SmartHomeDeviceProto instance = new SmartHomeDeviceProto();
        zzd = instance;
        zzbrq.zzas(SmartHomeDeviceProto.class, instance);
    }

    private SmartHomeDeviceProto() {
    }

    public static Builder zzc() {
        return (Builder) zzd.zzam();
    }

    public static SmartHomeDeviceProto zzb(byte[] data) throws zzbsi {
        return (SmartHomeDeviceProto) zzbrq.zzaD(zzd, data);
    }

    public final String zza() {
        return zzf0;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzd, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzf0"});
            case 3:
                return new SmartHomeDeviceProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<SmartHomeDeviceProto, Builder> implements zzbsw {
        Builder() {
            super(SmartHomeDeviceProto.zzd);
        }

        public final Builder zza(String value) {
            zzB();
            zza.zzf0 = value;
            return this;
        }
    }
}
