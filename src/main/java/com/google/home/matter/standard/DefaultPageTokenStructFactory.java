package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Shared instance; each invoke yields a struct with every field at its declared default.
 */
final class DefaultPageTokenStructFactory implements Function0<ChannelTrait.PageTokenStruct> {
    static final DefaultPageTokenStructFactory instance = new DefaultPageTokenStructFactory();

    private DefaultPageTokenStructFactory() {}

    @Override
    public final ChannelTrait.PageTokenStruct invoke() {
        // Not cached, so every caller gets its own struct.
        return new ChannelTrait.PageTokenStruct();
    }
}
