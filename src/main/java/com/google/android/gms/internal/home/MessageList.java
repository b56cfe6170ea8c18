/*
 * Holds a single repeated list of messages, declared to dispatch as ValueProto entries. The shared
 * default is created and registered at class load, and dispatch serves metadata, instances,
 * builders or the default.
 */
package com.google.android.gms.internal.home;

import java.util.List;

public final class MessageList extends GeneratedMessage implements MessageOrBuilder {
    private static final MessageList DEFAULT_INSTANCE;
    private ModifiableList messages = GeneratedMessage.emptyProtobufList();

    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        // Method minus one picks the result: 3 gives message info, 4 a new instance, 5 a builder
        // and 6 the default; others give null.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ValueProto.class});
            case 3:
                return new MessageList();
            case 4:
                return new MessageListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MessageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageList getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getMessagesList() {
        // Hands out the backing list directly, without an unmodifiable wrapper.
        return this.messages;
    }

    static {
        MessageList messageList = new MessageList();
        DEFAULT_INSTANCE = messageList;
        GeneratedMessage.registerDefaultInstance(MessageList.class, messageList);
    }

    private MessageList() {
    }
}
