package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class HepaReplacementProductFactory implements Function0<HepaFilterMonitoringTrait.ReplacementProductStruct> {
    static final HepaReplacementProductFactory INSTANCE = new HepaReplacementProductFactory();

    private HepaReplacementProductFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final HepaFilterMonitoringTrait.ReplacementProductStruct invoke() {
        // touched for class initialization
        int initMarker = HepaFilterMonitoringTrait.Attributes.Adapter.initMarker;
        // Mask 3 flags both arguments as unset, so each field gets its declared default rather
        // than the nulls passed.
        return new HepaFilterMonitoringTrait.ReplacementProductStruct(null, null, 3, null);
    }
}
