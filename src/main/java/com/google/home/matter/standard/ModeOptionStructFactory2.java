/*
 * Singleton supplier of default WaterHeaterModeTrait.ModeOptionStruct values: each invoke first
 * touches the Adapter static field, then builds a new struct with a zero byte and null arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ModeOptionStructFactory2 implements Function0<WaterHeaterModeTrait.ModeOptionStruct> {
    static final ModeOptionStructFactory2 INSTANCE = new ModeOptionStructFactory2();

    private ModeOptionStructFactory2() {}

    @Override
    public final WaterHeaterModeTrait.ModeOptionStruct invoke() {
        // Reading the static field initializes the Adapter class.
        int adapterState = WaterHeaterModeTrait.Attributes.Adapter.zbb;
        return new WaterHeaterModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, null);
    }
}
