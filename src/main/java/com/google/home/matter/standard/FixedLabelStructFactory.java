package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class FixedLabelStructFactory implements Function0<FixedLabelTrait.LabelStruct> {
    static final FixedLabelStructFactory INSTANCE = new FixedLabelStructFactory();

    private FixedLabelStructFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final FixedLabelTrait.LabelStruct invoke() {
        // Under Kotlin's default-argument mask, 3 (binary 11) marks both arguments as unset, so
        // each field takes its declared default instead of null.
        return new FixedLabelTrait.LabelStruct();
    }
}
