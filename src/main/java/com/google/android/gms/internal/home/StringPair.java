/*
 * Holds two strings, first and second, both starting empty, with no setters or getters. Only the
 * default instance is exposed, and zze seeds a StringPairBuilder from it.
 */
package com.google.android.gms.internal.home;

public final class StringPair extends zzbrq implements zzbsw {
    /**
     * Assigned before the static block runs, since its initializer comes first in the class, so
     * zzas never receives null.
     */
    private static final StringPair defaultInstance = new StringPair();
    private String first = "";
    private String second = "";

    static {
        zzbrq.zzas(StringPair.class, defaultInstance);
    }

    private StringPair() {
    }

    public static StringPair getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                StringPair stringPair = defaultInstance;
                return zzbrq.zzat(stringPair, "", new Object[]{"", ""});
            case 3:
                return new StringPair();
            case 4:
                return new StringPairBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
