package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; its struct has every field at its declared default.
 */
final class DefaultAdditionalInfoStructFactory implements Function0<ChannelTrait.AdditionalInfoStruct> {
    static final DefaultAdditionalInfoStructFactory instance = new DefaultAdditionalInfoStructFactory();

    private DefaultAdditionalInfoStructFactory() {}

    @Override
    public final ChannelTrait.AdditionalInfoStruct invoke() {
        // A new struct is built per call rather than reused.
        return new ChannelTrait.AdditionalInfoStruct();
    }
}
