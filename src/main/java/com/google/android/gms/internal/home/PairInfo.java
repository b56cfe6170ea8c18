/*
 * Holds two ValueProto fields, first and second, read through getters that never return null. The
 * shared default is created and registered at class load. dispatch serves metadata, instances,
 * builders or the default.
 */
package com.google.android.gms.internal.home;

public final class PairInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final PairInfo DEFAULT_INSTANCE;
    private int bitField;
    private ValueProto first;
    private ValueProto second;

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Values 3 to 6 map to message info, a new instance, a new builder and the default; others
        // return null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PairInfo();
            case 4:
                return new PairInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PairInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PairInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ValueProto getFirst() {
        // An unset first value reads as ValueProto's default instance, and getSecond treats the
        // second field the same way.
        ValueProto value = this.first;
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    public final ValueProto getSecond() {
        ValueProto value = this.second;
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    static {
        PairInfo pairInfo = new PairInfo();
        DEFAULT_INSTANCE = pairInfo;
        GeneratedMessage.registerDefaultInstance(PairInfo.class, pairInfo);
    }

    private PairInfo() {
    }
}
