package com.google.android.gms.internal.home;

// ComponentRelationshipTrait's attributes: 1 parent object id, null when unset.
public final class ComponentRelationshipProto extends zzbrq<ComponentRelationshipProto, ComponentRelationshipProtoBuilder> implements zzbsw {
    private static final ComponentRelationshipProto zza;
    private int zzc;
    private String zzd = "";

    private ComponentRelationshipProto() {
    }

    static {
        ComponentRelationshipProto instance = new ComponentRelationshipProto();
        zza = instance;
        zzbrq.zzas(ComponentRelationshipProto.class, instance);
    }

    public static ComponentRelationshipProto zzd() {
        return zza;
    }

    public static ComponentRelationshipProtoBuilder zzc() {
        return (ComponentRelationshipProtoBuilder) zza.zzam();
    }

    public static ComponentRelationshipProto zzb(byte[] bytes) throws zzbsi {
        return (ComponentRelationshipProto) zzbrq.zzaD(zza, bytes);
    }

    public final String zza() {
        return (zzc & 1) != 0 ? zzd : null;
    }

    final void zzf(String value) {
        value.getClass();
        zzc |= 1;
        zzd = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"zzc", "zzd"});
            case 3:
                return new ComponentRelationshipProto();
            case 4:
                return new ComponentRelationshipProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
