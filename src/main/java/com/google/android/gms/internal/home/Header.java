/*
 * Wraps one optional ProtoData value, data_, with a shared default instance created and registered
 * when the class loads. dispatch returns that instance, new Header objects and HeaderBuilderImpl
 * objects seeded from it. getData hides an unset field behind ProtoData's default instance.
 */
package com.google.android.gms.internal.home;

public final class Header extends GeneratedMessage implements MessageOrBuilder {
    private static final Header DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoData data_;

    private Header() {
    }

    static {
        Header header = new Header();
        DEFAULT_INSTANCE = header;
        GeneratedMessage.registerDefaultInstance(Header.class, header);
    }

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Header getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoData getData() {
        ProtoData protoData = this.data_;
        // Null means data_ was never set; returning the default instance keeps callers free of
        // null checks.
        if (protoData == null) {
            protoData = ProtoData.getDefaultInstance();
        }
        return protoData;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Header();
            case 4:
                // Passing null picks the one-argument constructor, which seeds the builder from
                // Header's default instance.
                return new HeaderBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
