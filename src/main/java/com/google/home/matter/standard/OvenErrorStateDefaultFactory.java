package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OvenErrorStateDefaultFactory implements Function0 {

    static final OvenErrorStateDefaultFactory INSTANCE = new OvenErrorStateDefaultFactory();

    private OvenErrorStateDefaultFactory() {}

    @Override
    public final Object invoke() {
        // Mask 7 defaults all three fields; each call returns a new struct.
        return new OvenCavityOperationalStateTrait.ErrorStateStruct();
    }
}
