/*
 * Wraps one string value with a shared default instance. It can be parsed from bytes or built
 * through NameBuilder2. zze answers codes 3 to 6 with the zzat result, a new instance, a builder
 * or the default.
 */
package com.google.android.gms.internal.home;

public final class Name2 extends zzbrq implements zzbsw {
    private static final Name2 defaultInstance = new Name2();
    private String value = "";

    static {
        zzbrq.zzas(Name2.class, defaultInstance);
    }

    private Name2() {
    }

    /**
     * Uses the default instance as the template for zzbrq.zzaD and passes any zzbsi through to the
     * caller.
     */
    public static Name2 parseFrom(byte[] bArr) throws zzbsi {
        return (Name2) zzbrq.zzaD(defaultInstance, bArr);
    }

    public static NameBuilder2 newBuilder() {
        return (NameBuilder2) defaultInstance.zzam();
    }

    public static Name2 getDefaultInstance() {
        return defaultInstance;
    }

    public final String getValue() {
        return this.value;
    }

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
                return new Name2();
            case 4:
                return new NameBuilder2(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
