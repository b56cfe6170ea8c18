package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; each invoke returns a new
 * ElectricalPowerMeasurementTrait.MeasurementAccuracyStruct made by its no-argument constructor.
 */
final class MeasurementAccuracyStructFactory implements Function0 {
    static final MeasurementAccuracyStructFactory INSTANCE = new MeasurementAccuracyStructFactory();

    private MeasurementAccuracyStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalPowerMeasurementTrait.MeasurementAccuracyStruct();
    }
}
