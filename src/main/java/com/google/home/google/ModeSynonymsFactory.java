/*
 * Singleton Function0 whose invoke builds and returns a new ExtendedModeSelectTrait.ModeSynonyms
 * from null arguments; the private constructor leaves INSTANCE as the only instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ModeSynonymsFactory implements Function0<ExtendedModeSelectTrait.ModeSynonyms> {
    static final ModeSynonymsFactory INSTANCE = new ModeSynonymsFactory();

    @Override // kotlin.jvm.functions.Function0
    public final ExtendedModeSelectTrait.ModeSynonyms invoke() {
        return new ExtendedModeSelectTrait.ModeSynonyms();
    }

    private ModeSynonymsFactory() {
    }
}
