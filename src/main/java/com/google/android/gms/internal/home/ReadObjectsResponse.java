package com.google.android.gms.internal.home;

import java.util.List;

public final class ReadObjectsResponse extends zzbrq<ReadObjectsResponse, ReadObjectsResponseBuilder> implements zzbsw {
    public static final int LOAD_MARKER = 0;
    private static final ReadObjectsResponse zza;
    private zzbsc objects_ = zzbrq.zzaz();

    private ReadObjectsResponse() {
    }

    static {
        ReadObjectsResponse instance = new ReadObjectsResponse();
        zza = instance;
        zzbrq.zzas(ReadObjectsResponse.class, instance);
    }

    public static ReadObjectsResponse getDefaultInstance() {
        return zza;
    }

    public static ReadObjectsResponseBuilder newBuilder() {
        return (ReadObjectsResponseBuilder) zza.zzam();
    }

    public final List<zzbwb> getObjectsList() {
        return objects_;
    }

    final void addAllObjects(Iterable values) {
        if (!objects_.zza()) {
            objects_ = zzbrq.zzaA(objects_);
        }
        zzbps.zzae(values, objects_);
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"objects_", zzbwb.class});
            case 3:
                return new ReadObjectsResponse();
            case 4:
                return new ReadObjectsResponseBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
