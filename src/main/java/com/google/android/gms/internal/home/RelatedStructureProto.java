package com.google.android.gms.internal.home;

// A single string: RelatedStructureTrait's attributes, 1 structureObjectId.
public final class RelatedStructureProto extends zzbrq<RelatedStructureProto, RelatedStructureProto.Builder> implements zzbsw {
    private static final RelatedStructureProto zzb;
    String zzd = "";

    private RelatedStructureProto() {
    }

    static {
        RelatedStructureProto instance = new RelatedStructureProto();
        zzb = instance;
        zzbrq.zzas(RelatedStructureProto.class, instance);
    }

    public static RelatedStructureProto getDefaultInstance() {
        return zzb;
    }

    public static RelatedStructureProto zzb(byte[] bytes) throws zzbsi {
        return (RelatedStructureProto) zzbrq.zzaD(zzb, bytes);
    }

    public static RelatedStructureProto.Builder zzc() {
        return (RelatedStructureProto.Builder) zzb.zzam();
    }

    public final String zza() {
        return zzd;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zzb, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"zzd"});
            case 3:
                return new RelatedStructureProto();
            case 4:
                return new Builder();
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static final class Builder extends zzbrk<RelatedStructureProto, Builder> implements zzbsw {
        Builder() {
            super(zzb);
        }

        public final Builder zza(String value) {
            zzB();
            java.util.Objects.requireNonNull(value);
            zza.zzd = value;
            return this;
        }
    }
}
