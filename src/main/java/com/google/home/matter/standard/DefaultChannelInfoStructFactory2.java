/*
 * Singleton factory whose invoke, after the adapter read, builds a new ChannelInfoStruct with the
 * same fixed arguments as DefaultChannelInfoStructFactory.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultChannelInfoStructFactory2 implements Function0<ChannelTrait.ChannelInfoStruct> {
    /**
     * The private constructor keeps this the only instance.
     */
    static final DefaultChannelInfoStructFactory2 instance = new DefaultChannelInfoStructFactory2();

    private DefaultChannelInfoStructFactory2() {}

    @Override
    public final ChannelTrait.ChannelInfoStruct invoke() {
        // Read only for its class-initialization side effect.
        int ignored = ChannelTrait.Attributes.Adapter.zbb;
        return new ChannelTrait.ChannelInfoStruct((short) 0, (short) 0, null, null, null, null, null, 127, null);
    }
}
