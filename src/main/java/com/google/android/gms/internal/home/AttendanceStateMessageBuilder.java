package com.google.android.gms.internal.home;

/**
 * Builder for AttendanceStateMessage. Each setter first calls copyOnWrite, then forwards to the
 * setter of the same name on the message held in instance, and returns this so calls chain.
 */
public final class AttendanceStateMessageBuilder extends GeneratedBuilder<AttendanceStateMessage, AttendanceStateMessageBuilder> implements MessageOrBuilder {
    // Always throws.
    private AttendanceStateMessageBuilder() {
        super(null);
        throw null;
    }

    public final AttendanceStateMessageBuilder setState(AttendanceState attendanceState) {
        // Every mutation here runs after copyOnWrite, so the write lands on the message
        // copyOnWrite leaves in instance and not on the shared default instance.
        copyOnWrite();
        ((AttendanceStateMessage) instance).setState(attendanceState);
        return this;
    }

    public final AttendanceStateMessageBuilder setPreviousState(AttendanceState attendanceState) {
        copyOnWrite();
        ((AttendanceStateMessage) instance).setPreviousState(attendanceState);
        return this;
    }

    /**
     * Appends to any reasons already set rather than replacing them. The message casts each
     * element to AttendanceChangeReason, so a null element or an element of another type fails
     * part-way through.
     */
    public final AttendanceStateMessageBuilder addAllReasons(Iterable iterable) {
        copyOnWrite();
        ((AttendanceStateMessage) instance).addAllReasons(iterable);
        return this;
    }

    public final AttendanceStateMessageBuilder setSource(Source source) {
        copyOnWrite();
        ((AttendanceStateMessage) instance).setSource(source);
        return this;
    }

    /**
     * Ignores its byte[] argument; AttendanceStateMessage.dispatch passes null. The builder starts
     * from the shared default instance.
     */
    public AttendanceStateMessageBuilder(byte[] bArr) {
        super(AttendanceStateMessage.getDefaultInstance());
    }
}
