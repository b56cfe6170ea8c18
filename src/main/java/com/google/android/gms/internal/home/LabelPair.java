/*
 * Holds a label and a description string, both starting empty. The class has no setters, and
 * LabelPairBuilder adds none; getInstance and getDefaultInstance return the same shared object.
 */
package com.google.android.gms.internal.home;

public final class LabelPair extends zzbrq implements zzbsw {
    private static final LabelPair defaultInstance = new LabelPair();
    private String label = "";
    private String description = "";

    static {
        zzbrq.zzas(LabelPair.class, defaultInstance);
    }

    private LabelPair() {
    }

    public static LabelPair getDefaultInstance() {
        return defaultInstance;
    }

    public static LabelPair getInstance() {
        return defaultInstance;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Codes are offset by one: i = 3 yields the zzat result, i = 4 a new LabelPair, i = 5 a
     * LabelPairBuilder and i = 6 the default. Any other code gives null.
     */
    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                LabelPair labelPair = defaultInstance;
                return zzbrq.zzat(labelPair, "", new Object[]{"", ""});
            case 3:
                return new LabelPair();
            case 4:
                return new LabelPairBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
