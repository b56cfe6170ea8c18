package com.google.android.gms.internal.home;

// GroupTrait's attributes: 1 name, 2 structureObjectId, 3 roomObjectId.
public final class GroupProto extends zzbrq<GroupProto, GroupProto.Builder> implements zzbsw {
    private static final GroupProto zzb;
    String zzd = "";
    String zze = "";
    String zzf = "";

    private GroupProto() {
    }

    static {
        GroupProto instance = new GroupProto();
        zzb = instance;
        zzbrq.zzas(GroupProto.class, instance);
    }

    public static GroupProto getDefaultInstance() {
        return zzb;
    }

    public static GroupProto zzd(byte[] bytes) throws zzbsi {
        return (GroupProto) zzbrq.zzaD(zzb, bytes);
    }

    public static GroupProto.Builder zzf() {
        return (GroupProto.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    public final String zzb() {
        return zze;
    }

    public final String zzc() {
        return zzf;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new GroupProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<GroupProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }

        public final Builder zzb(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zze = value;
            return this;
        }

        public final Builder zzc(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzf = value;
            return this;
        }
    }
}
