/*
 * Wraps a single string value, starting empty, with no presence bit. It is read from bytes through
 * parseFrom or built with TokenBuilder. zze maps request codes to the zzat result, a new Token, a
 * TokenBuilder or the default.
 */
package com.google.android.gms.internal.home;

public final class Token extends zzbrq implements zzbsw {
    private static final Token defaultInstance = new Token();
    private String value = "";

    static {
        zzbrq.zzas(Token.class, defaultInstance);
    }

    private Token() {
    }

    public static Token parseFrom(byte[] bArr) throws zzbsi {
        return (Token) zzbrq.zzaD(defaultInstance, bArr);
    }

    public static TokenBuilder newBuilder() {
        return (TokenBuilder) defaultInstance.zzam();
    }

    public static Token getDefaultInstance() {
        return defaultInstance;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * getClass makes a null argument throw NullPointerException before value is touched; any other
     * string, empty included, replaces it.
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
                return new Token();
            case 4:
                return new TokenBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
