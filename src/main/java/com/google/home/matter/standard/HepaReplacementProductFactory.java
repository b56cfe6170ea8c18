package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class HepaReplacementProductFactory implements Function0<HepaFilterMonitoringTrait.ReplacementProductStruct> {
    static final HepaReplacementProductFactory INSTANCE = new HepaReplacementProductFactory();

    private HepaReplacementProductFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final HepaFilterMonitoringTrait.ReplacementProductStruct invoke() {
        // Mask 3 flags both arguments as unset, so each field gets its declared default rather
        // than the nulls passed.
        return new HepaFilterMonitoringTrait.ReplacementProductStruct();
    }
}
