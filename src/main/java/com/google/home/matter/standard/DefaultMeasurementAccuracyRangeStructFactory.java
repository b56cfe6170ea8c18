/*
 * Supplies a new ElectricalEnergyMeasurementTrait.MeasurementAccuracyRangeStruct from its
 * no-argument constructor on each invoke, through one shared stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultMeasurementAccuracyRangeStructFactory implements Function0 {
    /**
     * This is the only instance; the private constructor keeps others from being created.
     */
    static final DefaultMeasurementAccuracyRangeStructFactory INSTANCE = new DefaultMeasurementAccuracyRangeStructFactory();

    private DefaultMeasurementAccuracyRangeStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalEnergyMeasurementTrait.MeasurementAccuracyRangeStruct();
    }
}
