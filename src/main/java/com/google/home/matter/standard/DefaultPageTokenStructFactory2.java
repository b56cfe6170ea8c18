/*
 * Singleton factory; each invoke returns a new PageTokenStruct built from three nulls, 7 and a
 * null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultPageTokenStructFactory2 implements Function0<ChannelTrait.PageTokenStruct> {
    /**
     * Only instance, made at class load.
     */
    static final DefaultPageTokenStructFactory2 instance = new DefaultPageTokenStructFactory2();

    private DefaultPageTokenStructFactory2() {}

    @Override
    public final ChannelTrait.PageTokenStruct invoke() {
        return new ChannelTrait.PageTokenStruct(null, null, null, 7, null);
    }
}
