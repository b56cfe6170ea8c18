package com.google.android.gms.internal.home;

/**
 * Builder for StatusMessage with no setters of its own. The public constructor ignores its byte[]
 * and starts from the shared default instance.
 */
public final class StatusMessageBuilder extends GeneratedBuilder<StatusMessage, StatusMessageBuilder> implements MessageOrBuilder {
    // Always throws.
    private StatusMessageBuilder() {
        super(null);
        throw null;
    }

    public StatusMessageBuilder(byte[] bArr) {
        super(StatusMessage.getInstance());
    }
}
