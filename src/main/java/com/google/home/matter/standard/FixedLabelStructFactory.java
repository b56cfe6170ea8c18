/*
 * Singleton supplier that returns a new FixedLabelTrait.LabelStruct, built with its no-argument
 * constructor, on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class FixedLabelStructFactory implements Function0<FixedLabelTrait.LabelStruct> {
    /**
     * The private constructor makes this the only instance.
     */
    static final FixedLabelStructFactory INSTANCE = new FixedLabelStructFactory();

    private FixedLabelStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final FixedLabelTrait.LabelStruct invoke() {
        // Every field takes its declared default.
        return new FixedLabelTrait.LabelStruct();
    }
}
