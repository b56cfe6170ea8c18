package com.google.android.gms.internal.home;

/**
 * The message of the CustomAppData commands: the entity, the key and the value (fields 1-3; the
 * schema is not published, so the numbers are set in this file).
 */
public final class CustomAppDataMessage extends zzbrq<CustomAppDataMessage, CustomAppDataMessage.Builder> implements zzbsw {
    private static final CustomAppDataMessage zza;
    private String zzd = "";
    private String zze = "";
    private String zzf = "";

    private CustomAppDataMessage() {
    }

    static {
        CustomAppDataMessage instance = new CustomAppDataMessage();
        zza = instance;
        zzbrq.zzas(CustomAppDataMessage.class, instance);
    }

    public static CustomAppDataMessage parseFrom(byte[] bytes) throws zzbsi {
        return (CustomAppDataMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getEntityId() {
        return zzd;
    }

    public String getKey() {
        return zze;
    }

    public String getValue() {
        return zzf;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new CustomAppDataMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<CustomAppDataMessage, Builder> implements zzbsw {
        Builder() {
            super(CustomAppDataMessage.zza);
        }

        public Builder setEntityId(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setKey(String value) {
            zzB();
            zza.zze = value;
            return this;
        }

        public Builder setValue(String value) {
            zzB();
            zza.zzf = value;
            return this;
        }
    }
}
