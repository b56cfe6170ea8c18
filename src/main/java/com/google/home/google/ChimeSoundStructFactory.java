package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ChimeSoundStructFactory implements Function0 {
    static final ChimeSoundStructFactory INSTANCE = new ChimeSoundStructFactory();

    private ChimeSoundStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 3 defaults both fields, so the zero byte and null are never stored.
        return new ChimeTrait.ChimeSoundStruct();
    }
}
