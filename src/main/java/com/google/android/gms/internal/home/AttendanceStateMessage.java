package com.google.android.gms.internal.home;

import java.util.List;

public final class AttendanceStateMessage extends GeneratedMessage<AttendanceStateMessage, AttendanceStateMessageBuilder> implements MessageOrBuilder {
    private static final EnumConverter<AttendanceChangeReason> REASONS_CONVERTER = new AttendanceChangeReasonMap();
    private static final AttendanceStateMessage DEFAULT_INSTANCE;
    private int previousState;
    // The runtime reads a repeated enum into its own int list.
    private com.google.protobuf.Internal.IntList reasons = emptyIntList();
    private int source;
    private int state;

    static {
        AttendanceStateMessage attendanceStateMessage = new AttendanceStateMessage();
        DEFAULT_INSTANCE = attendanceStateMessage;
        GeneratedMessage.registerDefaultInstance(AttendanceStateMessage.class, attendanceStateMessage);
    }

    private AttendanceStateMessage() {
    }

    public static AttendanceStateMessage parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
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
        return new zzbsa(this.reasons, REASONS_CONVERTER);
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
    public final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                // 1 state, 2 previous state, 3 reasons, 4 source; the schema is not published, the
                // field numbers are set here.
                Object[] objArr = {"state", "previousState", "reasons", "source"};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000c\u0002\u000c\u0003\u002c\u0004\u000c", objArr);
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
        com.google.protobuf.Internal.IntList reasons = this.reasons;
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
