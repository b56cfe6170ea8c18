/*
 * Singleton Function0 with the same steps as HarmonicMeasurementStructDefaultFactory: it reads the
 * adapter's static field, then builds a new
 * ElectricalPowerMeasurementTrait.HarmonicMeasurementStruct on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class HarmonicMeasurementStructFactory implements Function0 {
    static final HarmonicMeasurementStructFactory INSTANCE = new HarmonicMeasurementStructFactory();

    private HarmonicMeasurementStructFactory() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = ElectricalPowerMeasurementTrait.Attributes.Adapter.initToken;
        return new ElectricalPowerMeasurementTrait.HarmonicMeasurementStruct((byte) 0, null, 3, null);
    }
}
