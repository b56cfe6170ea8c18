/*
 * Builder for ConfigInfo whose public constructor gives GeneratedBuilder the shared ConfigInfo
 * default as its starting message.
 */
package com.google.android.gms.internal.home;

public final class ConfigInfoBuilder extends GeneratedBuilder implements MessageOrBuilder {
    private ConfigInfoBuilder() {
        super(null);
        throw null;
    }

    public ConfigInfoBuilder(byte[] unused) {
        super(ConfigInfo.getInstance());
    }
}
