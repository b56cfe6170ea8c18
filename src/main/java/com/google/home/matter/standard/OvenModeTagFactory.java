package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenModeTagFactory implements Function0 {

    static final OvenModeTagFactory INSTANCE = new OvenModeTagFactory();

    private OvenModeTagFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new OvenModeTrait.ModeTagStruct();
    }
}
