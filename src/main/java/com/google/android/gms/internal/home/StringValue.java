/*
 * Wraps one string value with a presence bit and can be parsed from bytes or built with
 * StringValueBuilder. Besides the zzas registration, its static block also calls zzau with the
 * default instance and zzbbj.zza().
 */
package com.google.android.gms.internal.home;

public final class StringValue extends zzbrq implements zzbsw {
    private static final StringValue defaultInstance = new StringValue();
    private int bitField;
    private String value = "";

    static {
        // Both calls see a non-null defaultInstance, because the field initializer above runs
        // before this static block.
        zzbrq.zzas(StringValue.class, defaultInstance);
        zzbrq.zzau(zzbbj.zza(), defaultInstance, defaultInstance, null, 157, zzbug.MESSAGE, StringValue.class);
    }

    private StringValue() {
    }

    public static StringValue parseFrom(byte[] bArr) throws zzbsi {
        return (StringValue) zzbrq.zzaD(defaultInstance, bArr);
    }

    public static StringValueBuilder newBuilder() {
        return (StringValueBuilder) defaultInstance.zzam();
    }

    public static StringValue getDefaultInstance() {
        return defaultInstance;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * A null argument throws NullPointerException from getClass before bit 1 or value changes;
     * setting an empty string still sets bit 1.
     */
    public final void setValue(String str) {
        str.getClass();
        this.bitField |= 1;
        this.value = str;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                StringValue stringValue = defaultInstance;
                return zzbrq.zzat(stringValue, "", new Object[]{"", ""});
            case 3:
                return new StringValue();
            case 4:
                return new StringValueBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
