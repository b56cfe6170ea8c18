package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; its paging struct has every field at its declared default.
 */
final class DefaultChannelPagingStructFactory implements Function0<ChannelTrait.ChannelPagingStruct> {
    static final DefaultChannelPagingStructFactory instance = new DefaultChannelPagingStructFactory();

    private DefaultChannelPagingStructFactory() {}

    @Override
    public final ChannelTrait.ChannelPagingStruct invoke() {
        // Fresh object on every invoke.
        return new ChannelTrait.ChannelPagingStruct();
    }
}
