/*
 * Builder for SessionInfo; its public constructor seeds it with SessionInfo's shared default
 * instance.
 */
package com.google.android.gms.internal.home;

public final class SessionInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private SessionInfoBuilder() {
        super(null);
    }

    public SessionInfoBuilder(byte[] e) {
        super(SessionInfo.getInstance());
    }
}
