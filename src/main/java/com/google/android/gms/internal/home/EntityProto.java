package com.google.android.gms.internal.home;

// An entity: the id of a structure, room or device and its type id.
public final class EntityProto extends zzbrq<EntityProto, EntityProtoBuilder> implements zzbsw {
    private static final EntityProto zza;
    private String zzf1 = "";
    private String zzf2 = "";

    static {
        EntityProto instance = new EntityProto();
        zza = instance;
        zzbrq.zzas(EntityProto.class, instance);
    }

    private EntityProto() {
    }

    static EntityProto zzdi() {
        return zza;
    }

    public static EntityProtoBuilder zzc() {
        return (EntityProtoBuilder) zza.zzam();
    }

    public final String zza() {
        return zzf1;
    }

    final void zzs1(String value) {
        java.util.Objects.requireNonNull(value);
        zzf1 = value;
    }

    public final String zzb() {
        return zzf2;
    }

    final void zzs2(String value) {
        java.util.Objects.requireNonNull(value);
        zzf2 = value;
    }


    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
                        new Object[]{"zzf1", "zzf2"});
            case 3:
                return new EntityProto();
            case 4:
                return new EntityProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
