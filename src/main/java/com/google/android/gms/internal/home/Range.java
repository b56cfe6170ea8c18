/*
 * Holds optional ProtoData start and end values plus a one-of slot, range_, that carries an
 * Integer or a String according to rangeCase_. The getters read range_ only when rangeCase_
 * matches and otherwise return 0 or the empty string. They also substitute ProtoData's default
 * instance for an unset start or end. The default instance is created and registered at class
 * load, and dispatch hands it out with new Range objects and RangeBuilder objects.
 */
package com.google.android.gms.internal.home;

public final class Range extends GeneratedMessage implements MessageOrBuilder {
    private static final Range DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoData end_;
    /**
     * 0 means unset, 1 means range_ holds an Integer, and 2 means it holds a String.
     */
    private int rangeCase_ = 0;
    private Object range_;
    private ProtoData start_;

    private Range() {
    }

    static {
        Range range = new Range();
        DEFAULT_INSTANCE = range;
        GeneratedMessage.registerDefaultInstance(Range.class, range);
    }

    public static Range getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Range getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getIntValue() {
        if (this.rangeCase_ == 1) {
            return ((Integer) this.range_).intValue();
        }
        return 0;
    }

    public final String getStringValue() {
        if (this.rangeCase_ == 2) {
            return (String) this.range_;
        }
        return "";
    }

    public final ProtoData getStart() {
        ProtoData protoData = this.start_;
        if (protoData == null) {
            protoData = ProtoData.getDefaultInstance();
        }
        return protoData;
    }

    public final ProtoData getEnd() {
        ProtoData protoData = this.end_;
        if (protoData == null) {
            protoData = ProtoData.getDefaultInstance();
        }
        return protoData;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Range();
            case 4:
                return new RangeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public final int getRangeCaseNumber() {
        // Renumbers the case: unset gives 3, cases 1 and 2 give themselves, and any other value
        // gives 0. For example, a Range holding a String reports 2.
        switch (this.rangeCase_) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
