package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * A singleton with no state. Every invoke builds a new struct.
 */
final class MeasurementAccuracyRangeStructFactory implements Function0 {
    static final MeasurementAccuracyRangeStructFactory INSTANCE = new MeasurementAccuracyRangeStructFactory();

    private MeasurementAccuracyRangeStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalPowerMeasurementTrait.MeasurementAccuracyRangeStruct();
    }
}
