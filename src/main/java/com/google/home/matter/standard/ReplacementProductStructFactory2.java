package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ReplacementProductStructFactory2 implements Function0<ActivatedCarbonFilterMonitoringTrait.ReplacementProductStruct> {
    static final ReplacementProductStructFactory2 INSTANCE = new ReplacementProductStructFactory2();

    private ReplacementProductStructFactory2() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivatedCarbonFilterMonitoringTrait.ReplacementProductStruct invoke() {
        // Every field takes its declared default; the shared INSTANCE holds no state.
        return new ActivatedCarbonFilterMonitoringTrait.ReplacementProductStruct();
    }
}
