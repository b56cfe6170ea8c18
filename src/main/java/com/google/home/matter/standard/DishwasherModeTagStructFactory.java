package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DishwasherModeTagStructFactory implements Function0 {

    static {
        INSTANCE = new DishwasherModeTagStructFactory();
    }

    public final DishwasherModeTrait.ModeTagStruct invoke() {
        // Every field takes its declared default; each call builds a new struct.
        return (DishwasherModeTrait.ModeTagStruct) new DishwasherModeTrait.ModeTagStruct();
    }

    static final DishwasherModeTagStructFactory INSTANCE;

    private DishwasherModeTagStructFactory() {
    }
}
