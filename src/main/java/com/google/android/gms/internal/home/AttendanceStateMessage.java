package com.google.android.gms.internal.home;

import java.util.List;

public final class AttendanceStateMessage extends GeneratedMessage<AttendanceStateMessage, AttendanceStateMessageBuilder> implements MessageOrBuilder {
    private static final EnumConverter<AttendanceChangeReason> REASONS_CONVERTER = new AttendanceChangeReasonMap();
    private static final AttendanceStateMessage DEFAULT_INSTANCE;
    private int previousState;
    private EnumList reasons = GeneratedMessage.emptyProtobufList();
    private int source;
    private int state;

    static {
        AttendanceStateMessage attendanceStateMessage = new AttendanceStateMessage();
        DEFAULT_INSTANCE = attendanceStateMessage;
        GeneratedMessage.registerDefaultInstance(AttendanceStateMessage.class, attendanceStateMessage);
    }

    private AttendanceStateMessage() {
    }

    public static AttendanceStateMessage parseFrom(byte[] bytes) throws MessageParseException {
        return (AttendanceStateMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AttendanceStateMessageBuilder newBuilder() {
        return (AttendanceStateMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static AttendanceStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final AttendanceState getState() {
        AttendanceState fromNumber = AttendanceState.fromNumber(this.state);
        return fromNumber == null ? AttendanceState.UNRECOGNIZED : fromNumber;
    }

    public final AttendanceState getPreviousState() {
        AttendanceState fromNumber = AttendanceState.fromNumber(this.previousState);
        return fromNumber == null ? AttendanceState.UNRECOGNIZED : fromNumber;
    }

    public final List getReasonsList() {
        return new ConvertedList(this.reasons, REASONS_CONVERTER);
    }

    public final Source getSource() {
        Source source = null;
        int i = this.source;
        if (i == 0) {
            source = Source.SOURCE_UNSPECIFIED;
        } else if (i == 1) {
            source = Source.SOURCE_FIRST_PARTY;
        } else if (i == 2) {
            source = Source.SOURCE_THIRD_PARTY;
        }
        return source == null ? Source.UNRECOGNIZED : source;
    }

    // Dispatches the generated-message operations by their index.
    @Override // com.google.android.gms.internal.home.GeneratedMessage
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AttendanceStateMessage();
            case 4:
                return new AttendanceStateMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final void setState(AttendanceState attendanceState) {
        this.state = attendanceState.getNumber();
    }

    public final void setPreviousState(AttendanceState attendanceState) {
        this.previousState = attendanceState.getNumber();
    }

    public final void addAllReasons(Iterable iterable) {
        EnumList reasons = this.reasons;
        if (!reasons.isModifiable()) {
            this.reasons = GeneratedMessage.mutableCopy(reasons);
        }
        for (AttendanceChangeReason reason : (Iterable<AttendanceChangeReason>) iterable) {
            this.reasons.addInt(reason.getNumber());
        }
    }

    public final void setSource(Source source) {
        this.source = source.getNumber();
    }
}
