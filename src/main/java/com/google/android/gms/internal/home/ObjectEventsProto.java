package com.google.android.gms.internal.home;

import java.util.List;

public final class ObjectEventsProto extends zzbrq<ObjectEventsProto, ObjectEventsProtoBuilder> implements zzbsw {
    private static final ObjectEventsProto zza;
    private String zzd = "";
    private zzbsc zze = zzbrq.zzaz();

    private ObjectEventsProto() {
    }

    static {
        ObjectEventsProto instance = new ObjectEventsProto();
        zza = instance;
        zzbrq.zzas(ObjectEventsProto.class, instance);
    }

    public static ObjectEventsProto zzg() {
        return zza;
    }

    public static ObjectEventsProtoBuilder zzh() {
        return (ObjectEventsProtoBuilder) zza.zzam();
    }

    public final String zzc() {
        return zzd;
    }

    final void zzi(String value) {
        value.getClass();
        zzd = value;
    }

    public final List zzf() {
        return zze;
    }

    final void zzj(Iterable values) {
        if (!zze.zza()) {
            zze = zzbrq.zzaA(zze);
        }
        zzbps.zzae(values, zze);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"zzd", "zze", LogEntryProto.class});
            case 3:
                return new ObjectEventsProto();
            case 4:
                return new ObjectEventsProtoBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
