package com.google.android.gms.internal.home;

/**
 * The request of DeviceDecommissionTrait's commands: 1 device id, 2 consent token (empty without
 * consent). The schema is not published; the field numbers are set in this file.
 */
public final class DecommissionRequestMessage extends zzbrq<DecommissionRequestMessage, DecommissionRequestMessage.Builder> implements zzbsw {
    private static final DecommissionRequestMessage zza;
    private String zzd = "";
    private String zze = "";

    private DecommissionRequestMessage() {
    }

    static {
        DecommissionRequestMessage instance = new DecommissionRequestMessage();
        zza = instance;
        zzbrq.zzas(DecommissionRequestMessage.class, instance);
    }

    public static DecommissionRequestMessage parseFrom(byte[] bytes) throws zzbsi {
        return (DecommissionRequestMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getDeviceId() {
        return zzd;
    }

    public String getConsentToken() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"zzd", "zze"});
            case 3:
                return new DecommissionRequestMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<DecommissionRequestMessage, Builder> implements zzbsw {
        Builder() {
            super(DecommissionRequestMessage.zza);
        }

        public Builder setDeviceId(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setConsentToken(String value) {
            zzB();
            zza.zze = value;
            return this;
        }
    }
}
