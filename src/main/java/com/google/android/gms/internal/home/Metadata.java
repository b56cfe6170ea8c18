/*
 * Wraps one optional ConstantProto, info_, in a message with a shared default instance built and
 * registered at class load. dispatch hands out that instance, new Metadata objects and
 * MetadataBuilderImpl objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class Metadata extends GeneratedMessage implements MessageOrBuilder {
    private static final Metadata DEFAULT_INSTANCE;
    private int bitField0_;
    private ConstantProto info_;

    private Metadata() {
    }

    static {
        Metadata metadata = new Metadata();
        DEFAULT_INSTANCE = metadata;
        GeneratedMessage.registerDefaultInstance(Metadata.class, metadata);
    }

    public static Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metadata getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ConstantProto getInfo() {
        ConstantProto constantProto = this.info_;
        // An unset info_ is null, so the getter substitutes ConstantProto's default instance
        // instead of returning null.
        if (constantProto == null) {
            constantProto = ConstantProto.getDefaultInstance();
        }
        return constantProto;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Metadata();
            case 4:
                return new MetadataBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
