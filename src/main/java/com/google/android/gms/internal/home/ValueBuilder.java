/*
 * Builder for Value; its public constructor starts from Value's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class ValueBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ValueBuilder() {
        super(null);
    }

    public ValueBuilder(byte[] e) {
        super(Value.getInstance());
    }
}
