package com.google.android.gms.internal.home;

public final class ReadObjectsRequest extends zzbrq<ReadObjectsRequest, ReadObjectsRequestBuilder> implements zzbsw {
    public static final int LOAD_MARKER = 0;
    private static final ReadObjectsRequest zza;
    private int zzc = 0;
    private Object zzd;

    private ReadObjectsRequest() {
    }

    static {
        ReadObjectsRequest instance = new ReadObjectsRequest();
        zza = instance;
        zzbrq.zzas(ReadObjectsRequest.class, instance);
    }

    public static ReadObjectsRequest getDefaultInstance() {
        return zza;
    }

    public static ReadObjectsRequestBuilder newBuilder() {
        return (ReadObjectsRequestBuilder) zza.zzam();
    }

    public final MapObjectFilterProto getMapObjectFilter() {
        return zzc == 1 ? (MapObjectFilterProto) zzd : MapObjectFilterProto.zzk();
    }

    final void setMapObjectFilter(MapObjectFilterProto value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final ReduceObjectFilterProto getReduceObjectFilter() {
        return zzc == 2 ? (ReduceObjectFilterProto) zzd : ReduceObjectFilterProto.zzg();
    }

    final void setReduceObjectFilter(ReduceObjectFilterProto value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"zzd", "zzc", MapObjectFilterProto.class, ReduceObjectFilterProto.class});
            case 3:
                return new ReadObjectsRequest();
            case 4:
                return new ReadObjectsRequestBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
