package com.google.android.gms.internal.home;

public final class ObjectCommandProto extends zzbrq<ObjectCommandProto, ObjectCommandProtoBuilder> implements zzbsw {
    private static final ObjectCommandProto zza;
    private String zzd = "";
    private zzbpy zze;
    private boolean zzf;

    private ObjectCommandProto() {
    }

    static {
        ObjectCommandProto instance = new ObjectCommandProto();
        zza = instance;
        zzbrq.zzas(ObjectCommandProto.class, instance);
    }

    public static ObjectCommandProto zzg() {
        return zza;
    }

    public static ObjectCommandProtoBuilder zzf() {
        return (ObjectCommandProtoBuilder) zza.zzam();
    }

    public final String zza() {
        return zzd;
    }

    final void zzh(String value) {
        value.getClass();
        zzd = value;
    }

    public final zzbpy zzb() {
        return zze == null ? zzbpy.zzh() : zze;
    }

    final void zzi(zzbpy value) {
        value.getClass();
        zze = value;
    }

    public final boolean zzc() {
        return zzf;
    }

    final void zzj(boolean value) {
        zzf = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0009\u0003\u0007", new Object[]{"zzd", "zze", "zzf"});
            case 3:
                return new ObjectCommandProto();
            case 4:
                return new ObjectCommandProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
