package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenErrorStateDefaultFactory implements Function0 {

    static final OvenErrorStateDefaultFactory INSTANCE = new OvenErrorStateDefaultFactory();

    private OvenErrorStateDefaultFactory() {}

    @Override
    public final Object invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return new OvenCavityOperationalStateTrait.ErrorStateStruct();
    }
}
