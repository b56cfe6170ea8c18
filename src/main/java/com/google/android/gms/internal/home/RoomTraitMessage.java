package com.google.android.gms.internal.home;

/** The RoomTrait message: the room's name and the object id of its structure. */
public final class RoomTraitMessage extends zzbrq<RoomTraitMessage, RoomTraitMessage.Builder> implements zzbsw {
    private static final RoomTraitMessage zza;
    private String zzd = "";
    private String zze = "";

    private RoomTraitMessage() {
    }

    static {
        RoomTraitMessage instance = new RoomTraitMessage();
        zza = instance;
        zzbrq.zzas(RoomTraitMessage.class, instance);
    }

    public static RoomTraitMessage parseFrom(byte[] bytes) throws zzbsi {
        return (RoomTraitMessage) zzbrq.zzaD(zza, bytes);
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

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"zzd", "zze"});
            case 3:
                return new RoomTraitMessage();
            case 4:
                return new Builder();
            case 5:
                return zza;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<RoomTraitMessage, Builder> implements zzbsw {
        Builder() {
            super(RoomTraitMessage.zza);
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
    }
}
