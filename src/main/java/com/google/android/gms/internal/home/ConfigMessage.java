package com.google.android.gms.internal.home;

/**
 * An attendance configuration: 1 the attendance state and 2 its value. The schema is not published;
 * the field numbers are set in this file.
 */
public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessageBuilder> implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int state;
    private int value;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    private ConfigMessage() {
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final AttendanceState getState() {
        AttendanceState fromNumber = AttendanceState.fromNumber(this.state);
        return fromNumber == null ? AttendanceState.UNRECOGNIZED : fromNumber;
    }

    public final int getValue() {
        return value;
    }

    final void setState(AttendanceState attendanceState) {
        this.state = attendanceState.getNumber();
    }

    final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0004",
                    new Object[]{"state", "value"});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
