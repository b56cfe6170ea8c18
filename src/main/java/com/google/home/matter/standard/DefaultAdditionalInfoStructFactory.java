package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; its default struct has both leading fields null.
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
