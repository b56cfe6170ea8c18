/*
 * Singleton supplier, created at class initialization, that returns a new DishwasherModeTrait
 * ModeOptionStruct with default fields.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class DishwasherModeOptionStructFactory implements Function0 {

    static {
        INSTANCE = new DishwasherModeOptionStructFactory();
    }

    public final DishwasherModeTrait.ModeOptionStruct invoke() {
        // Mask 7 (binary 111) covers all three arguments, so each one takes its declared default.
        return (DishwasherModeTrait.ModeOptionStruct) new DishwasherModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, (DefaultConstructorMarker) null);
    }

    static final DishwasherModeOptionStructFactory INSTANCE;

    private DishwasherModeOptionStructFactory() {
    }
}
