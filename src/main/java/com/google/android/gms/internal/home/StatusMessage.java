package com.google.android.gms.internal.home;

/**
 * Generated message with a single enum field, status, decoded through StatusValue.forNumber. The
 * static block creates and registers the default instance, which both getDefaultInstance and
 * getInstance return. dispatch answers the runtime's requests for message info, a new message, a
 * builder or the default instance.
 */
public final class StatusMessage extends GeneratedMessage<StatusMessage, StatusMessageBuilder> implements MessageOrBuilder {
    private static final StatusMessage DEFAULT_INSTANCE;
    private int status;

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    private StatusMessage() {
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final StatusValue getStatus() {
        // forNumber can return null for a number StatusValue does not know; that case is shown
        // here as UNRECOGNIZED.
        StatusValue forNumber = StatusValue.forNumber(this.status);
        return forNumber == null ? StatusValue.UNRECOGNIZED : forNumber;
    }

    // Dispatches the generated-message operations by their index.
    @Override // com.google.android.gms.internal.home.GeneratedMessage
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Shifts the index down by one, so case 2 serves index 3, and so on. Any index without a
        // case gets null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
