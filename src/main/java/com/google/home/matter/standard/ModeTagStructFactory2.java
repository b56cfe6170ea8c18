package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ModeTagStructFactory2 implements Function0<WaterHeaterModeTrait.ModeTagStruct> {
    static final ModeTagStructFactory2 INSTANCE = new ModeTagStructFactory2();

    private ModeTagStructFactory2() {}

    /**
     * Stateless singleton; each invoke allocates a new ModeTagStruct with every field at its
     * declared default.
     */
    @Override
    public final WaterHeaterModeTrait.ModeTagStruct invoke() {
        return new WaterHeaterModeTrait.ModeTagStruct();
    }
}
