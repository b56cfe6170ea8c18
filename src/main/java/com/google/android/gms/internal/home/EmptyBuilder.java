/*
 * Builder for Empty; its public constructor starts from Empty's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class EmptyBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private EmptyBuilder() {
        super(null);
    }

    public EmptyBuilder(byte[] e) {
        super(Empty.getInstance());
    }
}
