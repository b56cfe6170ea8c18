/*
 * Builder for Event2; its public constructor seeds it with Event2's shared default instance.
 */
package com.google.android.gms.internal.home;

public final class EventBuilderImpl extends GeneratedBuilder implements MessageOrBuilder {
    private EventBuilderImpl() {
        super(null);
    }

    public EventBuilderImpl(byte[] e) {
        super(Event2.getInstance());
    }
}
