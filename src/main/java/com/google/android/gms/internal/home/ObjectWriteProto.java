package com.google.android.gms.internal.home;

import java.util.List;

public final class ObjectWriteProto extends zzbrq<ObjectWriteProto, ObjectWriteProtoBuilder> implements zzbsw {
    private static final ObjectWriteProto zza;
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();
    private boolean zzf;

    private ObjectWriteProto() {
    }

    static {
        ObjectWriteProto instance = new ObjectWriteProto();
        zza = instance;
        zzbrq.zzas(ObjectWriteProto.class, instance);
    }

    public static ObjectWriteProto zzg() {
        return zza;
    }

    public static ObjectWriteProtoBuilder zzh() {
        return (ObjectWriteProtoBuilder) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzi(String value) {
        value.getClass();
        zzd = value;
    }

    public final List zzd() {
        return zze;
    }

    final void zzj(Iterable values) {
        if (!zze.zza()) {
            zze = zzbrq.zzaA(zze);
        }
        zzbps.zzae(values, zze);
    }

    public final boolean zze() {
        return zzf;
    }

    final void zzk(boolean value) {
        zzf = value;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0007", new Object[]{"zzd", "zze", zzbpy.class, "zzf"});
            case 3:
                return new ObjectWriteProto();
            case 4:
                return new ObjectWriteProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
