/*
 * Defines a message type with no fields, so all of its state is the shared default instance built
 * and registered when the class loads. dispatch returns that instance, new Empty objects, or
 * EmptyBuilder objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class Empty extends GeneratedMessage implements MessageOrBuilder {
    private static final Empty DEFAULT_INSTANCE;

    private Empty() {
    }

    static {
        Empty empty = new Empty();
        DEFAULT_INSTANCE = empty;
        GeneratedMessage.registerDefaultInstance(Empty.class, empty);
    }

    public static Empty getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                // Passes null in place of a field-info array, because this class declares no
                // fields to describe.
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Empty();
            case 4:
                return new EmptyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}
