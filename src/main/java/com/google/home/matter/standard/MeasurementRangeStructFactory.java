package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton whose invoke builds a new MeasurementRangeStruct with the same arguments as
 * MeasurementRangeDefaultFactory, but reads no adapter field first.
 */
final class MeasurementRangeStructFactory implements Function0 {
    static final MeasurementRangeStructFactory INSTANCE = new MeasurementRangeStructFactory();

    private MeasurementRangeStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalPowerMeasurementTrait.MeasurementRangeStruct(null, 0L, 0L, null, null, null, null, null, null, null, null, 2047, null);
    }
}
