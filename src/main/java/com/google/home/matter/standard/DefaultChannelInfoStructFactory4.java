/*
 * Singleton factory; each invoke constructs a fresh ChannelInfoStruct from two short zeros, five
 * nulls, 127 and a null, without touching the adapter field.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultChannelInfoStructFactory4 implements Function0<ChannelTrait.ChannelInfoStruct> {
    static final DefaultChannelInfoStructFactory4 instance = new DefaultChannelInfoStructFactory4();

    private DefaultChannelInfoStructFactory4() {}

    @Override
    public final ChannelTrait.ChannelInfoStruct invoke() {
        return new ChannelTrait.ChannelInfoStruct((short) 0, (short) 0, null, null, null, null, null, 127, null);
    }
}
