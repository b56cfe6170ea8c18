package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class PhraseTypeFactory implements Function0 {
    static final PhraseTypeFactory INSTANCE = new PhraseTypeFactory();

    private PhraseTypeFactory() {}

    @Override
    public final Object invoke() {
        // Mask 1 covers the only argument, so its declared default applies.
        return new PresetMessageTrait.PhraseType();
    }
}
