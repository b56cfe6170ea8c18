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

    public final zzbwq getMapObjectFilter() {
        return zzc == 1 ? (zzbwq) zzd : zzbwq.zzk();
    }

    final void setMapObjectFilter(zzbwq value) {
        value.getClass();
        zzd = value;
        zzc = 1;
    }

    public final zzbxd getReduceObjectFilter() {
        return zzc == 2 ? (zzbxd) zzd : zzbxd.zzg();
    }

    final void setReduceObjectFilter(zzbxd value) {
        value.getClass();
        zzd = value;
        zzc = 2;
    }

    @Override
    public final Object zze(int i, Object arg, Object extra) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(zza, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"zzd", "zzc", zzbwq.class, zzbxd.class});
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
