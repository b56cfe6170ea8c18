/*
 * Stateless singleton that reads a static field of the ElectricalPowerMeasurementTrait adapter
 * class and then returns a new HarmonicMeasurementStruct. A fresh instance is built on every
 * invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class HarmonicMeasurementStructDefaultFactory implements Function0 {
    static final HarmonicMeasurementStructDefaultFactory INSTANCE = new HarmonicMeasurementStructDefaultFactory();

    private HarmonicMeasurementStructDefaultFactory() {
    }

    @Override
    public final Object invoke() {
        // Touches the adapter class; the value itself is unused.
        int adapterVersion = ElectricalPowerMeasurementTrait.Attributes.Adapter.initToken;
        return new ElectricalPowerMeasurementTrait.HarmonicMeasurementStruct((byte) 0, null, 3, null);
    }
}
