/*
 * Holds one payload of type zzbql, starting as zzbql.zza, and a bit recording whether setPayload
 * ran. ByteDataBuilder writes through setPayload, and zze answers request codes with the zzat
 * result, a new ByteData, a builder or the shared default.
 */
package com.google.android.gms.internal.home;

public final class ByteData extends zzbrq implements zzbsw {
    private static final ByteData defaultInstance = new ByteData();
    private int bitField;
    private zzbql payload = zzbql.zza;

    static {
        zzbrq.zzas(ByteData.class, defaultInstance);
    }

    private ByteData() {
    }

    public static ByteDataBuilder newBuilder() {
        return (ByteDataBuilder) defaultInstance.zzam();
    }

    public static ByteData getDefaultInstance() {
        return defaultInstance;
    }

    public static ByteData getInstance() {
        return defaultInstance;
    }

    public final zzbql getPayload() {
        return this.payload;
    }

    /**
     * getClass throws NullPointerException on a null argument before bitField or payload changes;
     * otherwise bit 1 is set along with the new value.
     */
    public final void setPayload(zzbql byteString) {
        byteString.getClass();
        this.bitField |= 1;
        this.payload = byteString;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                ByteData byteData = defaultInstance;
                return zzbrq.zzat(byteData, "", new Object[]{"", ""});
            case 3:
                return new ByteData();
            case 4:
                return new ByteDataBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
