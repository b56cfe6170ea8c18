/*
 * Hands out phrase type objects from the no-argument constructor via one shared stateless
 * instance, a new one per call.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PhraseTypeFactory implements Function0 {
    static final PhraseTypeFactory INSTANCE = new PhraseTypeFactory();

    private PhraseTypeFactory() {}

    @Override
    public final Object invoke() {
        return new PresetMessageTrait.PhraseType();
    }
}
