package com.google.android.gms.internal.home;

// The DeviceRelationship trait: 1 the relationship type and 2 the parent object id. Field
// numbers chosen here.
public final class DeviceRelationshipProto extends zzbrq<DeviceRelationshipProto, DeviceRelationshipProto.Builder> implements zzbsw {
    static final DeviceRelationshipProto zzd;
    private int zzf0;
    private String zzf1 = "";

    static {
        DeviceRelationshipProto instance = new DeviceRelationshipProto();
        zzd = instance;
        zzbrq.zzas(DeviceRelationshipProto.class, instance);
    }

    private DeviceRelationshipProto() {
    }

    public static Builder zzd() {
        return (Builder) zzd.zzam();
    }

    public static DeviceRelationshipProto zzc(byte[] data) throws zzbsi {
        return (DeviceRelationshipProto) zzbrq.zzaD(zzd, data);
    }

    public final RelationshipTypeProto zza() {
        RelationshipTypeProto value = RelationshipTypeProto.zza(zzf0);
        return value == null ? RelationshipTypeProto.UNRECOGNIZED : value;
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
                return new DeviceRelationshipProto();
            case 4:
                return new Builder();
            case 5:
                return zzd;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<DeviceRelationshipProto, Builder> implements zzbsw {
        Builder() {
            super(DeviceRelationshipProto.zzd);
        }

        public final Builder zza(RelationshipTypeProto value) {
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
