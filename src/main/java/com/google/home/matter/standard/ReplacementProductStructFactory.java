package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ReplacementProductStructFactory implements Function0<WaterTankLevelMonitoringTrait.ReplacementProductStruct> {
    static final ReplacementProductStructFactory INSTANCE = new ReplacementProductStructFactory();

    private ReplacementProductStructFactory() {}

    @Override
    public final WaterTankLevelMonitoringTrait.ReplacementProductStruct invoke() {
        // Every invoke builds a new ReplacementProductStruct,
        // so no instance is shared between callers.
        return new WaterTankLevelMonitoringTrait.ReplacementProductStruct();
    }
}
