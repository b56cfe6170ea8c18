/*
 * Builder for Choice whose public constructor starts from Choice's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class ChoiceBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ChoiceBuilder() {
        super(null);
    }

    public ChoiceBuilder(byte[] e) {
        super(Choice.getInstance());
    }
}
