/*
 * A stateless singleton that builds a new CumulativeEnergyResetStruct through its no-argument
 * constructor on every invoke, so two callers never receive the same object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultCumulativeEnergyResetStructFactory implements Function0 {
    /**
     * This is the only instance; the private constructor keeps others from being created.
     */
    static final DefaultCumulativeEnergyResetStructFactory INSTANCE = new DefaultCumulativeEnergyResetStructFactory();

    private DefaultCumulativeEnergyResetStructFactory() {
    }

    @Override
    public final Object invoke() {
        return new ElectricalEnergyMeasurementTrait.CumulativeEnergyResetStruct();
    }
}
