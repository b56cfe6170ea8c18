/*
 * Shared factory producing a fresh PageTokenStruct per invoke with the same fixed arguments as
 * DefaultPageTokenStructFactory2.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultPageTokenStructFactory3 implements Function0<ChannelTrait.PageTokenStruct> {
    /**
     * Private constructor keeps this the sole instance.
     */
    static final DefaultPageTokenStructFactory3 instance = new DefaultPageTokenStructFactory3();

    private DefaultPageTokenStructFactory3() {}

    @Override
    public final ChannelTrait.PageTokenStruct invoke() {
        return new ChannelTrait.PageTokenStruct(null, null, null, 7, null);
    }
}
