/*
 * Wraps one string value with a shared default instance. It can be parsed from bytes through
 * zzbrq.zzaD or built through IdBuilder. zze supplies the zzat result, a new instance, a builder
 * or the default by code.
 */
package com.google.android.gms.internal.home;

public final class Id2 extends zzbrq implements zzbsw {
    private static final Id2 defaultInstance = new Id2();
    private String value = "";

    static {
        zzbrq.zzas(Id2.class, defaultInstance);
    }

    private Id2() {
    }

    public static Id2 parseFrom(byte[] bArr) throws zzbsi {
        return (Id2) zzbrq.zzaD(defaultInstance, bArr);
    }

    public static IdBuilder newBuilder() {
        return (IdBuilder) defaultInstance.zzam();
    }

    public static Id2 getDefaultInstance() {
        return defaultInstance;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Unlike StringValue.setValue, no presence bit is kept; getClass only makes a null argument
     * throw NullPointerException before value changes.
     */
    public final void setValue(String str) {
        str.getClass();
        this.value = str;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                return zzbrq.zzat(defaultInstance, "", new Object[]{""});
            case 3:
                return new Id2();
            case 4:
                return new IdBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
