/*
 * Holds primary and secondary strings, each starting empty, and exposes them through plain
 * getters. The shared default instance is created and registered at class load. dispatch returns
 * it, new Label objects, and LabelBuilderImpl objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class Label extends GeneratedMessage implements MessageOrBuilder {
    private static final Label DEFAULT_INSTANCE;
    private int bitField0_;
    private String primary_ = "";
    private String secondary_ = "";

    private Label() {
    }

    static {
        Label label = new Label();
        DEFAULT_INSTANCE = label;
        GeneratedMessage.registerDefaultInstance(Label.class, label);
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance, because both read DEFAULT_INSTANCE.
     */
    public static Label getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getPrimary() {
        return this.primary_;
    }

    public final String getSecondary() {
        return this.secondary_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Label();
            case 4:
                // Passing null picks the one-argument constructor, which starts the builder from
                // Label's default instance.
                return new LabelBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
