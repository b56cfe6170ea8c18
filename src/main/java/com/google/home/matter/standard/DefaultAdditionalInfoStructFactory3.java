/*
 * Singleton factory whose invoke creates a fresh AdditionalInfoStruct from the same fixed
 * arguments as DefaultAdditionalInfoStructFactory2.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAdditionalInfoStructFactory3 implements Function0<ChannelTrait.AdditionalInfoStruct> {
    /**
     * Private constructor makes this the only instance.
     */
    static final DefaultAdditionalInfoStructFactory3 instance = new DefaultAdditionalInfoStructFactory3();

    private DefaultAdditionalInfoStructFactory3() {}

    @Override
    public final ChannelTrait.AdditionalInfoStruct invoke() {
        return new ChannelTrait.AdditionalInfoStruct(null, null, 3, null);
    }
}
