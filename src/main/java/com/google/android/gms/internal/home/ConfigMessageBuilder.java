package com.google.android.gms.internal.home;

/**
 * Builder for ConfigMessage. Each of its two setters calls copyOnWrite before forwarding to the
 * held message, then returns this so calls chain.
 */
public final class ConfigMessageBuilder extends GeneratedBuilder<ConfigMessage, ConfigMessageBuilder> implements MessageOrBuilder {
    // Always throws.
    private ConfigMessageBuilder() {
        super(null);
        throw null;
    }

    public final ConfigMessageBuilder setState(AttendanceState attendanceState) {
        copyOnWrite();
        ((ConfigMessage) instance).setState(attendanceState);
        return this;
    }

    public final ConfigMessageBuilder setValue(int value) {
        copyOnWrite();
        ((ConfigMessage) instance).setValue(value);
        return this;
    }

    /**
     * Starts from ConfigMessage's shared default instance; the byte[] argument is ignored.
     */
    public ConfigMessageBuilder(byte[] bArr) {
        super(ConfigMessage.getDefaultInstance());
    }
}
