/*
 * Builder for RuntimeStats whose public constructor passes the shared RuntimeStats default to
 * GeneratedBuilder as its starting message.
 */
package com.google.android.gms.internal.home;

public final class RuntimeStatsBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private RuntimeStatsBuilder() {
        super(null);
        throw null;
    }

    public RuntimeStatsBuilder(byte[] unused) {
        super(RuntimeStats.getInstance());
    }
}
