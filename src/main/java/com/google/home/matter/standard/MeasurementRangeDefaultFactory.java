package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton that first reads a static field of the ElectricalPowerMeasurementTrait
 * adapter class and then returns a new MeasurementRangeStruct. The two long values start at 0L and
 * the other values are null.
 */
final class MeasurementRangeDefaultFactory implements Function0 {
    static final MeasurementRangeDefaultFactory INSTANCE = new MeasurementRangeDefaultFactory();

    private MeasurementRangeDefaultFactory() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = ElectricalPowerMeasurementTrait.Attributes.Adapter.initToken;
        // A new struct is built per call, so callers never share mutable state.
        return new ElectricalPowerMeasurementTrait.MeasurementRangeStruct(null, 0L, 0L, null, null, null, null, null, null, null, null, 2047, null);
    }
}
