/*
 * Singleton function returning a new ChimeThemesTrait.ChimeStruct on every invoke, never a cached
 * instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ChimeStructFactory implements Function0 {
    static final ChimeStructFactory INSTANCE = new ChimeStructFactory();

    private ChimeStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ChimeThemesTrait.ChimeStruct();
    }
}
