/*
 * Wraps one optional ProtoBody, body_, in a message whose shared default instance is built and
 * registered at class load. dispatch returns that instance, new Payload objects, or
 * PayloadBuilderImpl objects seeded from it. getBody covers the case where the body is unset.
 */
package com.google.android.gms.internal.home;

public final class Payload extends GeneratedMessage implements MessageOrBuilder {
    private static final Payload DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoBody body_;

    private Payload() {
    }

    static {
        Payload payload = new Payload();
        DEFAULT_INSTANCE = payload;
        GeneratedMessage.registerDefaultInstance(Payload.class, payload);
    }

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Payload getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoBody getBody() {
        ProtoBody protoBody = this.body_;
        // A null body_ means it was never set, so ProtoBody's default instance is returned
        // instead.
        if (protoBody == null) {
            protoBody = ProtoBody.getDefaultInstance();
        }
        return protoBody;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Payload();
            case 4:
                // Passing null picks the one-argument constructor, which seeds the builder from
                // Payload's default instance.
                return new PayloadBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
