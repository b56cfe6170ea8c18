/*
 * Supplies a new ElectricalEnergyMeasurementTrait.MeasurementAccuracyStruct from its no-argument
 * constructor on each invoke, through one shared stateless singleton.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultMeasurementAccuracyStructFactory implements Function0 {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final DefaultMeasurementAccuracyStructFactory INSTANCE = new DefaultMeasurementAccuracyStructFactory();

    private DefaultMeasurementAccuracyStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalEnergyMeasurementTrait.MeasurementAccuracyStruct();
    }
}
