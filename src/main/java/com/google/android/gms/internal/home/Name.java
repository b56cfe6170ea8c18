/*
 * Holds a single string value, empty by default, with a shared default instance created and
 * registered at class load. dispatch returns that instance, new Name objects and NameBuilderImpl
 * objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class Name extends GeneratedMessage implements MessageOrBuilder {
    private static final Name DEFAULT_INSTANCE;
    private String value_ = "";

    private Name() {
    }

    static {
        Name name = new Name();
        DEFAULT_INSTANCE = name;
        GeneratedMessage.registerDefaultInstance(Name.class, name);
    }

    public static Name getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Alias of getDefaultInstance; both return the one DEFAULT_INSTANCE object.
     */
    public static Name getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getValue() {
        return this.value_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            // Reached when methodToInvoke is 3, after one is subtracted.
            case 2:
                Object[] objArr = new Object[]{""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Name();
            case 4:
                return new NameBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
