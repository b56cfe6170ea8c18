package com.google.android.gms.internal.home;

/**
 * The ComponentMetadataTrait message: 1 the component's part id, null when unset. The schema is
 * not published; the field number is set in this file.
 */
public final class ComponentMetadataMessage extends zzbrq<ComponentMetadataMessage, ComponentMetadataMessage.Builder> implements zzbsw {
    private static final ComponentMetadataMessage zza;
    private int zzc;
    private String zzd = "";

    private ComponentMetadataMessage() {
    }

    static {
        ComponentMetadataMessage instance = new ComponentMetadataMessage();
        zza = instance;
        zzbrq.zzas(ComponentMetadataMessage.class, instance);
    }

    public static ComponentMetadataMessage parseFrom(byte[] bytes) throws zzbsi {
        return (ComponentMetadataMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getPartId() {
        return (zzc & 1) != 0 ? zzd : null;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"zzc", "zzd"});
            case 3:
                return new ComponentMetadataMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<ComponentMetadataMessage, Builder> implements zzbsw {
        Builder() {
            super(ComponentMetadataMessage.zza);
        }

        public Builder setPartId(String value) {
            zzB();
            zza.zzc |= 1;
            zza.zzd = value;
            return this;
        }
    }
}
