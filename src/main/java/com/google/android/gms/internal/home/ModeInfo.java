/*
 * Holds a label string and two ints, level and mode_, read through plain getters. The default
 * instance is built and registered at class load. dispatch serves message info, new instances,
 * builders or that default.
 */
package com.google.android.gms.internal.home;

public final class ModeInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final ModeInfo DEFAULT_INSTANCE;
    private int bitField;
    private String label = "";
    private int level;
    private int mode_;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Values 3 through 6 map to message info, a new instance, a new builder and the default;
        // others return null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ModeInfo();
            case 4:
                return new ModeInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ModeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ModeInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMode() {
        // Returns the raw int with no enum mapping, so an unset value reads as 0.
        return this.mode_;
    }

    public final int getLevel() {
        return this.level;
    }

    static {
        ModeInfo modeInfo = new ModeInfo();
        DEFAULT_INSTANCE = modeInfo;
        GeneratedMessage.registerDefaultInstance(ModeInfo.class, modeInfo);
    }

    private ModeInfo() {
    }
}
