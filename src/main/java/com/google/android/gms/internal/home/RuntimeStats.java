/*
 * Holds start, end and total times as longs plus an int runtime type. Getters return the raw
 * stored values. No relation between the three times is computed or checked here, so totalTime is
 * read as stored rather than derived from start and end.
 */
package com.google.android.gms.internal.home;

public final class RuntimeStats extends GeneratedMessage implements MessageOrBuilder {
    private static final RuntimeStats DEFAULT_INSTANCE;
    private int bitField;
    private long endTime;
    private long startTime;
    private long totalTime;
    private int runtimeType;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Values 3 to 6 map to message info, a new instance, a builder and the default; others
        // return null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new RuntimeStats();
            case 4:
                return new RuntimeStatsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuntimeStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RuntimeStats getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getStartTime() {
        // Returns the stored long unchanged, so an unset start time reads as 0.
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getTotalTime() {
        return this.totalTime;
    }

    static {
        RuntimeStats runtimeStats = new RuntimeStats();
        DEFAULT_INSTANCE = runtimeStats;
        GeneratedMessage.registerDefaultInstance(RuntimeStats.class, runtimeStats);
    }

    private RuntimeStats() {
    }
}
