package com.google.android.gms.internal.home;

import java.util.List;

/** The DeviceTrait message: name, structure and room object ids, supported type ids, self flag. */
public final class DeviceTraitMessage extends zzbrq<DeviceTraitMessage, DeviceTraitMessage.Builder> implements zzbsw {
    private static final DeviceTraitMessage zza;
    private String zzd = "";
    private String zze = "";
    private String zzf = "";
    private zzbsc zzg = zzbrq.zzaz();
    private boolean zzh;

    private DeviceTraitMessage() {
    }

    static {
        DeviceTraitMessage instance = new DeviceTraitMessage();
        zza = instance;
        zzbrq.zzas(DeviceTraitMessage.class, instance);
    }

    public static DeviceTraitMessage parseFrom(byte[] bytes) throws zzbsi {
        return (DeviceTraitMessage) zzbrq.zzaD(zza, bytes);
    }

    public static Builder newBuilder() {
        return (Builder) zza.zzam();
    }

    public String getName() {
        return zzd;
    }

    public String getStructureObjectId() {
        return zze;
    }

    public String getRoomObjectId() {
        return zzf;
    }

    public List<String> getSupportedTypesList() {
        return zzg;
    }

    public boolean getIsSelfDevice() {
        return zzh;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u021a\u0005\u0007",
                    new Object[]{"zzd", "zze", "zzf", "zzg", "zzh"});
            case 3:
                return new DeviceTraitMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<DeviceTraitMessage, Builder> implements zzbsw {
        Builder() {
            super(DeviceTraitMessage.zza);
        }

        public Builder setName(String value) {
            zzB();
            zza.zzd = value;
            return this;
        }

        public Builder setStructureObjectId(String value) {
            zzB();
            zza.zze = value;
            return this;
        }

        public Builder setRoomObjectId(String value) {
            zzB();
            zza.zzf = value;
            return this;
        }

        public Builder addAllSupportedTypes(Iterable<String> values) {
            zzB();
            if (!zza.zzg.zza()) {
                zza.zzg = zzbrq.zzaA(zza.zzg);
            }
            zzbps.zzae(values, zza.zzg);
            return this;
        }

        public Builder setIsSelfDevice(boolean value) {
            zzB();
            zza.zzh = value;
            return this;
        }
    }
}
