/*
 * Wraps one Duration2 value. The shared default is created and registered when the class loads.
 * GeneratedMessage reaches message info, new instances, builders and the default through dispatch.
 */
package com.google.android.gms.internal.home;

public final class DurationInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final DurationInfo DEFAULT_INSTANCE;
    private int bitField;
    private Duration2 duration;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Method minus one selects the result: 3 gives message info, 4 a new DurationInfo, 5 a
        // builder and 6 the default; anything else gives null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DurationInfo();
            case 4:
                return new DurationInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DurationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Duration2 getDuration() {
        // An unset duration is reported as Duration2's default instance, so a null field is never
        // handed back to callers.
        Duration2 duration = this.duration;
        return duration == null ? Duration2.getDefaultInstance() : duration;
    }

    static {
        DurationInfo durationInfo = new DurationInfo();
        DEFAULT_INSTANCE = durationInfo;
        GeneratedMessage.registerDefaultInstance(DurationInfo.class, durationInfo);
    }

    private DurationInfo() {
    }
}
