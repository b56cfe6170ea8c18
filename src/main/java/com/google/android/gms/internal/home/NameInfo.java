/*
 * Holds two strings, a primary and a secondary name, both starting as empty strings. The default
 * instance is created and registered at class load. dispatch serves message info, new instances,
 * builders or that default.
 */
package com.google.android.gms.internal.home;

public final class NameInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final NameInfo DEFAULT_INSTANCE;
    private int bitField;
    private String primaryName = "";
    private String secondaryName = "";

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Method minus one selects message info (3), a new instance (4), a builder (5) or the
        // default (6); any other value returns null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NameInfo();
            case 4:
                return new NameInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NameInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NameInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPrimaryName() {
        return this.primaryName;
    }

    public final String getSecondaryName() {
        return this.secondaryName;
    }

    static {
        NameInfo nameInfo = new NameInfo();
        DEFAULT_INSTANCE = nameInfo;
        GeneratedMessage.registerDefaultInstance(NameInfo.class, nameInfo);
    }

    private NameInfo() {
    }
}
