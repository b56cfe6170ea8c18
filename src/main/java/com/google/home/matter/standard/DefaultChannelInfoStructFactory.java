/*
 * Shared stateless factory; each invoke reads the adapter field, then returns a new
 * ChannelInfoStruct from two short zeros, five nulls, 127 and a null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultChannelInfoStructFactory implements Function0<ChannelTrait.ChannelInfoStruct> {
    /**
     * Sole instance, created at class load.
     */
    static final DefaultChannelInfoStructFactory instance = new DefaultChannelInfoStructFactory();

    private DefaultChannelInfoStructFactory() {}

    @Override
    public final ChannelTrait.ChannelInfoStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = ChannelTrait.Attributes.Adapter.zbb;
        return new ChannelTrait.ChannelInfoStruct((short) 0, (short) 0, null, null, null, null, null, 127, null);
    }
}
