/*
 * Builder for MessageList whose public constructor passes the shared MessageList default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class MessageListBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private MessageListBuilder() {
        super(null);
        throw null;
    }

    public MessageListBuilder(byte[] unused) {
        super(MessageList.getInstance());
    }
}
