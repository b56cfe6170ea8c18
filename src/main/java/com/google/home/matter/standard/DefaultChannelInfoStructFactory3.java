/*
 * Shared factory returning a new ChannelInfoStruct per invoke, built from the same arguments as
 * DefaultChannelInfoStructFactory but without reading the adapter field first.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultChannelInfoStructFactory3 implements Function0<ChannelTrait.ChannelInfoStruct> {
    static final DefaultChannelInfoStructFactory3 instance = new DefaultChannelInfoStructFactory3();

    private DefaultChannelInfoStructFactory3() {}

    @Override
    public final ChannelTrait.ChannelInfoStruct invoke() {
        return new ChannelTrait.ChannelInfoStruct((short) 0, (short) 0, null, null, null, null, null, 127, null);
    }
}
