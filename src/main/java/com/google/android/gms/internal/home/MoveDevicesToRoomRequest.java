package com.google.android.gms.internal.home;

import java.util.List;

// DeviceManagementTrait's MoveDevicesToRoomCommand request: 1 roomObjectId, 2 deviceObjectIds.
public final class MoveDevicesToRoomRequest extends zzbrq<MoveDevicesToRoomRequest, MoveDevicesToRoomRequest.Builder> implements zzbsw {
    private static final MoveDevicesToRoomRequest zzb;
    String zzd = "";
    zzbsc zze = zzbrq.zzaz();

    private MoveDevicesToRoomRequest() {
    }

    static {
        MoveDevicesToRoomRequest instance = new MoveDevicesToRoomRequest();
        zzb = instance;
        zzbrq.zzas(MoveDevicesToRoomRequest.class, instance);
    }

    public static MoveDevicesToRoomRequest getDefaultInstance() {
        return zzb;
    }

    public static MoveDevicesToRoomRequest parseFrom(byte[] bytes) throws zzbsi {
        return (MoveDevicesToRoomRequest) zzbrq.zzaD(zzb, bytes);
    }

    public static MoveDevicesToRoomRequest.Builder newBuilder() {
        return (MoveDevicesToRoomRequest.Builder) zzb.zzam();
    }

    public final String getRoomObjectId() {
        return zzd;
    }

    public final List<String> getDeviceObjectIdsList() {
        return zze;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"zzd", "zze"});
            case 3:
                return new MoveDevicesToRoomRequest();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<MoveDevicesToRoomRequest, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder setRoomObjectId(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }

        public final Builder addAllDeviceObjectIds(Iterable<? extends String> values) {
            zzB();
            if (!zza.zze.zza()) {
                zza.zze = zzbrq.zzaA(zza.zze);
            }
            zzbps.zzae(values, zza.zze);
            return this;
        }
    }
}
