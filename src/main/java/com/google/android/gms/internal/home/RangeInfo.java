/*
 * Holds a low and a high ValueProto bound, read through getters that substitute ValueProto's
 * default when a bound is unset. No ordering between low and high is checked.
 */
package com.google.android.gms.internal.home;

public final class RangeInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final RangeInfo DEFAULT_INSTANCE;
    private int bitField;
    private ValueProto high;
    private ValueProto low;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Method minus one picks message info (3), a new instance (4), a builder (5) or the
        // default (6); anything else yields null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RangeInfo();
            case 4:
                return new RangeInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RangeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RangeInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ValueProto getLow() {
        // A missing low bound reads as the default ValueProto rather than null, and getHigh treats
        // the high bound the same way.
        ValueProto value = this.low;
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    public final ValueProto getHigh() {
        ValueProto value = this.high;
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    static {
        RangeInfo rangeInfo = new RangeInfo();
        DEFAULT_INSTANCE = rangeInfo;
        GeneratedMessage.registerDefaultInstance(RangeInfo.class, rangeInfo);
    }

    private RangeInfo() {
    }
}
