package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Shared stateless factory; its series struct has every field at its declared default.
 */
final class DefaultSeriesInfoStructFactory implements Function0<ChannelTrait.SeriesInfoStruct> {
    static final DefaultSeriesInfoStructFactory instance = new DefaultSeriesInfoStructFactory();

    private DefaultSeriesInfoStructFactory() {}

    @Override
    public final ChannelTrait.SeriesInfoStruct invoke() {
        // Built anew per call, never shared.
        return new ChannelTrait.SeriesInfoStruct();
    }
}
