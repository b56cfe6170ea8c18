/*
 * Shared stateless factory; each invoke returns a new AdditionalInfoStruct built from two nulls,
 * the value 3 and a null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAdditionalInfoStructFactory2 implements Function0<ChannelTrait.AdditionalInfoStruct> {
    /**
     * Sole instance, made at class load.
     */
    static final DefaultAdditionalInfoStructFactory2 instance = new DefaultAdditionalInfoStructFactory2();

    private DefaultAdditionalInfoStructFactory2() {}

    @Override
    public final ChannelTrait.AdditionalInfoStruct invoke() {
        return new ChannelTrait.AdditionalInfoStruct(null, null, 3, null);
    }
}
