/*
 * Holds a message whose value_ slot carries an Integer or a String, as chosen by choiceCase_, plus
 * an optional ProtoData detail. The typed getters read value_ only when choiceCase_ matches and
 * otherwise return 0 or the empty string, so a mismatched read never hits a failing cast. The
 * shared default instance is created and registered at class load, and dispatch hands it out with
 * new Choice objects and ChoiceBuilder objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class Choice extends GeneratedMessage implements MessageOrBuilder {
    private static final Choice DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * 0 means no value is set; 1 means value_ holds an Integer, and 2 means it holds a String.
     */
    private int choiceCase_ = 0;
    private ProtoData data_;
    private Object value_;

    private Choice() {
    }

    static {
        Choice choice = new Choice();
        DEFAULT_INSTANCE = choice;
        GeneratedMessage.registerDefaultInstance(Choice.class, choice);
    }

    public static Choice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Choice getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getIntValue() {
        if (this.choiceCase_ == 1) {
            return ((Integer) this.value_).intValue();
        }
        return 0;
    }

    public final String getStringValue() {
        if (this.choiceCase_ == 2) {
            return (String) this.value_;
        }
        return "";
    }

    public final ProtoData getDetail() {
        ProtoData protoData = this.data_;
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
                Object[] objArr = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Choice();
            case 4:
                return new ChoiceBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public final int getChoiceCaseNumber() {
        // Renumbers the stored case: an unset choice (0) reports 3, cases 1 and 2 report
        // themselves, and any other value reports 0. For example, a Choice holding a String
        // reports 2.
        switch (this.choiceCase_) {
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
