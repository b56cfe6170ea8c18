/*
 * Singleton function; each invoke builds a fresh ChimeThemesTrait.ThemeStruct, so no two callers
 * share one object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ChimeThemeStructFactory implements Function0 {
    static final ChimeThemeStructFactory INSTANCE = new ChimeThemeStructFactory();

    private ChimeThemeStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ChimeThemesTrait.ThemeStruct();
    }
}
