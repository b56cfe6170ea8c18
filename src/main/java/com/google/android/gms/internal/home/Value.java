/*
 * Holds an integer flags field and a one-of slot, value_, that carries an Integer or a String as
 * chosen by valueCase_. The typed getters read value_ only when valueCase_ matches and otherwise
 * return 0 or the empty string. The shared default instance is built and registered at class load.
 * dispatch hands it out with new Value objects and ValueBuilder objects.
 */
package com.google.android.gms.internal.home;

public final class Value extends GeneratedMessage implements MessageOrBuilder {
    private static final Value DEFAULT_INSTANCE;
    private int flags_;
    /**
     * 0 means unset, 1 means value_ holds an Integer, and 2 means it holds a String.
     */
    private int valueCase_ = 0;
    private Object value_;

    private Value() {
    }

    static {
        Value value = new Value();
        DEFAULT_INSTANCE = value;
        GeneratedMessage.registerDefaultInstance(Value.class, value);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Value getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getIntValue() {
        if (this.valueCase_ == 1) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    public final String getStringValue() {
        if (this.valueCase_ == 2) {
            return (String) this.value_;
        }
        return "";
    }

    public final int getFlags() {
        return this.flags_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Value();
            case 4:
                return new ValueBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public final int getValueCaseNumber() {
        // An unset value reports 3, cases 1 and 2 report themselves, and any other number reports
        // 0.
        switch (this.valueCase_) {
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
